/*
 * Stand-in for an obfuscated library class (no registry serves it) whose i() gives the label that
 * app.util.Helpers.appendLabel appends.
 */
package b.o.c;

public class p {
    public final String label;

    public p(String label) {
        this.label = label;
    }

    public String i() {
        return label;
    }
}
