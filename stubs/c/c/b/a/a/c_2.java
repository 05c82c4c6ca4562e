/*
 * Stand-in for the ad SDK's ad listener base class, whose obfuscated classes no registry serves.
 */
package c.c.b.a.a;

public class c_2 {
    /** Runs when the ad closes. */
    public void J() {
    }
}
