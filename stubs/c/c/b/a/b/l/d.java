/*
 * Stand-in for an obfuscated library class (no registry serves it) that app.util.Helpers calls:
 * logging and a null check.
 */
package c.c.b.a.b.l;

import android.util.Log;

public class d {
    /** Logs the message with its cause. */
    public static void b(String message, Throwable cause) {
        Log.e("d", message, cause);
    }

    /** Gives value back, or throws NullPointerException with message as its text when it is null. */
    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
