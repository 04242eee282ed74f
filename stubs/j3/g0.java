/*
 * Stand-in for the Kotlin runtime's null checks.
 */
package j3;

public class g0 {
    /** Throws when a parameter is null. */
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws when an expression's value is null. */
    public static void e(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
