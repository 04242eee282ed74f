/*
 * Stand-in for an ads library activity holder: x is its view.
 */
package h3;

public class n3_2 {
    public Object x;
}
