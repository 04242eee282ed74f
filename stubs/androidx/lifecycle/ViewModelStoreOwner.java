/*
 * Stand-in for the Lifecycle library's view-model owner (a marker here).
 */
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
