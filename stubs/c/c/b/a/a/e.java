/*
 * Stand-in for the ad SDK's ad request and its builder, whose obfuscated classes no registry
 * serves. It only keeps what the app puts in it.
 */
package c.c.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e {
    /** The request's data, as the interstitial takes it. */
    public final Request a;

    e(Request request) {
        a = request;
    }

    public static class Request {
        public int o;
        public final Map<Class<?>, Bundle> extras = new HashMap<>();
    }

    /** The request builder. */
    public static class a_2 {
        public final Request a = new Request();

        /** Keeps the extras for the named adapter class. */
        public void a(Class<?> adapter, Bundle extras) {
            a.extras.put(adapter, extras);
        }

        public e a() {
            return new e(a);
        }
    }
}
