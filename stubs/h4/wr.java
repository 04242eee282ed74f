/*
 * Stand-in for the ads library's feature flag: e() is its value.
 */
package h4;

public class wr {
    public Object value;

    public wr(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
