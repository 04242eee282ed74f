/*
 * Stand-in for an ads library session.
 */
package i3;

public interface p_2 {
    void S1();
}
