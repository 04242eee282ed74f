/*
 * Stand-in for the ads library's consumer interface.
 */
package h4;

public interface br0 {
    void d(Object obj);
}
