/*
 * Stand-in for the ads library's measurement provider that does nothing.
 */
package h4;

public class wp1 implements hp1 {
    @Override
    public void d() {
    }

    @Override
    public void k(int apiLevel) {
    }

    @Override
    public void N(Object view) {
    }
}
