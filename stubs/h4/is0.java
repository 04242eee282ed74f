/*
 * Stand-in for an ads library entry: a value, the callback that takes it, and a done flag.
 */
package h4;

public class is0 {
    public interface Callback {
        void b(Object value);
    }

    public Object a;
    public Callback b;
    public boolean c;

    public is0(Object a, Callback b) {
        this.a = a;
        this.b = b;
    }
}
