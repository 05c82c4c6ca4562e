/*
 * Static helpers for string assembly, plus a few calls that forward into other packages' classes.
 * The expected argument of the join and builder methods is only the StringBuilder's starting
 * capacity, so longer output still builds because the builder grows.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import b.o.c.p;

import c.c.b.a.b.l.d;
import c.c.b.a.e.a.h42;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Helpers {
    /**
     * String.valueOf turns null into "null", so a null s adds 4 instead of throwing; for example,
     * sumLength("ab", 3) returns 5.
     */
    public static int sumLength(String s, int start) { return String.valueOf(s).length() + start; }
    /**
     * Hands msg and e to d.b, then returns a new RemoteException that carries neither; throwing it
     * is left to the caller.
     */
    public static RemoteException toRemoteException(String msg, Throwable e) {
        d.b(msg, e);
        return new RemoteException();
    }
    /**
     * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
     */
    public static c.c.b.a.c.a_2 readInterface(Parcel parcel) {
        c.c.b.a.c.a_2 result = c.c.b.a.c.a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }
    public static String joinWithNumber(int expected, String s1, int n) {
        return new StringBuilder(expected).append(s1).append(n).toString();
    }
    public static String joinMixed(int expected, String s1, int n1, String s2, int n2) {
        return new StringBuilder(expected).append(s1).append(n1).append(s2).append(n2).toString();
    }
    public static String joinTwo(int expected, String s1, String s2) {
        return new StringBuilder(expected).append(s1).append(s2).toString();
    }
    public static String joinThree(int expected, String s1, String s2, String s3) {
        return new StringBuilder(expected).append(s1).append(s2).append(s3).toString();
    }
    /**
     * Appends to the caller's builder, so sb keeps the added text after the call.
     */
    public static String appendLabel(p label, StringBuilder sb) {
        sb.append(label.i());
        return sb.toString();
    }
    /**
     * Concatenation uses the fragment's toString, or "null" when fragment is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static String concat(String a, String b) {
        return a + b;
    }
    public static String concatAll(String a, String b, String c) {
        return a + b + c;
    }
    /**
     * Like appendLabel, this mutates the passed builder before returning its contents.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }
    public static StringBuilder newBuilder(int expected, String s1, String s2, String s3, String s4) {
        return new StringBuilder(expected).append(s1).append(s2).append(s3).append(s4);
    }
    public static StringBuilder newBuilderFrom(String s) {
        return new StringBuilder().append(s);
    }
    /**
     * Passes the first four arguments pairwise to d.a, then stores mapValue under mapKey; value1
     * itself is not put into the map. A repeated mapKey is overwritten in place and keeps its
     * original insertion position.
     */
    public static void putChecked(String key1, String key2, h42 value1, String key3, LinkedHashMap map, String mapKey, h42 mapValue) {
        d.a(key1, key2);
        d.a(value1, key3);
        map.put(mapKey, mapValue);
    }
}
