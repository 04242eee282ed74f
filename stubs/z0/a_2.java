/*
 * Stand-in for the Lifecycle library's view-model creation extras; a_3.b is the empty set.
 */
package z0;

public abstract class a_2 {
    public static final class a_3 extends a_2 {
        public static final a_3 b = new a_3();

        private a_3() {
        }
    }
}
