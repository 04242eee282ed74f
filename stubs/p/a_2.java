/*
 * Stand-in for the CardView library's card delegate type.
 */
package p;

public interface a_2 {
}
