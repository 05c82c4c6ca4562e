/*
 * Stand-in for an obfuscated library value class (no registry serves it) that app.util.Helpers
 * takes and stores.
 */
package c.c.b.a.e.a;

public class h42 {
}
