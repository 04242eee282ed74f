/*
 * Stand-in for an ads library marker interface.
 */
package h4;

public interface rl0 {
}
