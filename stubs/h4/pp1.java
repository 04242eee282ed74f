/*
 * Stand-in for the measurement SDK's activation state.
 */
package h4;

public class pp1 {
    public static boolean active;

    /** Whether measurement is active. */
    public static boolean a() {
        return active;
    }
}
