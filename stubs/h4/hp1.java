/*
 * Stand-in for the ads library's measurement provider.
 */
package h4;

public interface hp1 {
    void d();

    void k(int apiLevel);

    void N(Object view);
}
