/*
 * Tests the Helpers statics in app.util under Robolectric: string joins and builders, a map put
 * guarded by two null checks, turning a failure into a RemoteException after logging it, and
 * reading a binder interface from a Parcel. Each assertion states the result the test requires.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.RemoteException;

import b.o.c.p;
import c.c.b.a.c.a_2;
import c.c.b.a.e.a.h42;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void joinsGiveTheDocumentedStrings() {
        // Worked case: joinWithNumber(4, "id=", 42) must give id=42, so the leading int takes no
        // part in the text.
        assertEquals("id=42", Helpers.joinWithNumber(4, "id=", 42));
        assertEquals(5, Helpers.sumLength(null, 1));
        assertEquals("a1b2", Helpers.joinMixed(2, "a", 1, "b", 2));
        assertEquals("abc", Helpers.joinThree(0, "a", "b", "c"));
        assertEquals("abcd", Helpers.newBuilder(1, "a", "b", "c", "d").toString());
        StringBuilder builder = new StringBuilder("label: ");
        // appendLabel must return the text and also leave it in the builder it was given, so the
        // caller's builder changes in place.
        assertEquals("label: fruit", Helpers.appendLabel(new p("fruit"), builder));
        assertEquals("label: fruit", builder.toString());
    }

    @Test
    public void putCheckedWritesOnlyWhenBothChecksPass() {
        LinkedHashMap<String, h42> map = new LinkedHashMap<>();
        h42 value = new h42();
        Helpers.putChecked("key", "no key", value, "no value", map, "stored", value);
        assertSame(value, map.get("stored"));

        try {
            // With the value null, the call throws NullPointerException with the value's message,
            // and map still has one entry, so nothing is written under other.
            Helpers.putChecked("key", "no key", null, "no value", map, "other", value);
            fail();
        } catch (NullPointerException e) {
            assertEquals("no value", e.getMessage());
        }
        assertEquals(1, map.size());
    }

    @Test
    public void toRemoteExceptionLogsTheCauseAndReturnsABareException() {
        IllegalStateException cause = new IllegalStateException("lost");
        RemoteException remote = Helpers.toRemoteException("call failed", cause);
        // The returned exception has neither message nor cause. The cause reaches only the log,
        // found by scanning ShadowLog for the same message and the very same throwable object.
        assertNull(remote.getMessage());
        assertNull(remote.getCause());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= "call failed".equals(item.msg) && item.throwable == cause;
        }
        assertTrue(logged);
    }

    @Test
    public void readInterfaceReadsTheBinderAndRecyclesTheParcel() {
        a_2.a_3 local = new a_2.a_3() {};
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(local);
        parcel.setDataPosition(0);
        assertSame(local, Helpers.readInterface(parcel));
        // Parcel.obtain gives back the same object only if readInterface returned it to the pool,
        // so assertSame checks the recycle.
        assertSame(parcel, Parcel.obtain());

        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // A null binder written to the parcel must read back as null, not as a wrapper.
        assertNull(Helpers.readInterface(empty));
    }
}
