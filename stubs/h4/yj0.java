/*
 * Stand-in for an ads library value holder.
 */
package h4;

public class yj0 {
    public final int value;

    public yj0(int value) {
        this.value = value;
    }
}
