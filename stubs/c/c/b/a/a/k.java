/*
 * Stand-in for the ad SDK's interstitial ad, whose obfuscated classes no registry serves.
 * Nothing is fetched and nothing is drawn: a request loads the ad at once, and a shown ad counts
 * as closed at once.
 */
package c.c.b.a.a;

import android.content.Context;

public class k {
    /** The ad itself. */
    public final Ad a = new Ad();
    public String adUnitId;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        a.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return a.loaded;
    }

    public static class Ad {
        public boolean loaded;
        public c_2 listener;

        /** Loads an ad for the request. */
        public void a(e.Request request) {
            loaded = true;
        }

        /** Shows the loaded ad: it closes at once, and the listener hears of it. */
        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.J();
            }
        }
    }
}
