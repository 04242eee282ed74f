/*
 * Stand-in for the Lifecycle library's view-model creation extras; Empty.INSTANCE is the empty set.
 */
package androidx.lifecycle.viewmodel;

public abstract class CreationExtras {
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
