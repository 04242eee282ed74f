/*
 * Stand-in for the ads library's check that a view can be measured.
 */
package h4;

public class np1 {
    public static boolean b(Object view) {
        return view != null;
    }
}
