/*
 * Stand-in for an obfuscated library binder interface (no registry serves it) that
 * app.util.Helpers reads from a parcel.
 */
package c.c.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    /** A local binder of the interface. */
    abstract class a_3 extends Binder implements a_2 {
        public static final String DESCRIPTOR = "c.c.b.a.c.a_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The interface behind binder: null for null, the local one where it holds one, else a proxy. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return new Proxy(binder);
        }
    }

    /** The interface over a binder of another process. */
    class Proxy implements a_2 {
        public final IBinder remote;

        public Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
