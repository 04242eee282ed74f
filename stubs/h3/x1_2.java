/*
 * Stand-in for an ads library value type.
 */
package h3;

public class x1_2 {
}
