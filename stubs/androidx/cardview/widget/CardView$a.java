/*
 * Stand-in for the CardView library's card delegate: a is the card's background, this$0 the card.
 */
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;

public class CardView$a implements CardViewDelegate {
    public final Drawable a;
    public final CardView this$0;
    private final boolean preventCornerOverlap;

    public CardView$a(CardView card, Drawable background, boolean preventCornerOverlap) {
        this$0 = card;
        a = background;
        this.preventCornerOverlap = preventCornerOverlap;
        card.setBackground(background);
    }

    /** Whether the content keeps clear of the rounded corners. */
    public boolean a() {
        return preventCornerOverlap;
    }

    /** Sets the shadow padding around the content. */
    public void b(int left, int top, int right, int bottom) {
        this$0.setPadding(left, top, right, bottom);
    }
}
