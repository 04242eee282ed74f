/*
 * Stand-in for the CardView library's card delegate type.
 */
package androidx.cardview.widget;

public interface CardViewDelegate {
}
