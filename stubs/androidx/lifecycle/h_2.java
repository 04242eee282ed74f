/*
 * Stand-in for the Lifecycle library's owner that has default creation extras.
 */
package androidx.lifecycle;

public interface h_2 {
    z0.a_2 h();
}
