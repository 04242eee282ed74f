/*
 * Stand-in for the ads library's measurement flags (all off).
 */
package h4;

public class ds {
    public static final wr b = new wr(false);
    public static final wr c = new wr(false);
    public static final wr d = new wr(false);
    public static final wr e = new wr(false);
}
