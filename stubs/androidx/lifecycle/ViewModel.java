/*
 * Stand-in for the Lifecycle library's ViewModel base.
 */
package androidx.lifecycle;

public abstract class ViewModel {
}
