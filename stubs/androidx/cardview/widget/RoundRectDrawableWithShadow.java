/*
 * Stand-in for the CardView library's round-rect background: shadow size a, radius e, and
 * whether it makes room for padding (f) and for the corners (g). Its padding is the shadow, plus
 * the part of the corner radius that a 45 degree corner leaves uncovered when corners need room.
 */
package androidx.cardview.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawableWithShadow extends Drawable {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    public float a;
    public float e;
    public boolean f;
    public boolean g;
    /** The rounded rectangle that is drawn. */
    public final RectF shape = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundRectDrawableWithShadow(int color, float radius) {
        paint.setColor(color);
        e = radius;
    }

    /** Recomputes the shape from the bounds (null: the current bounds). */
    public void c(Rect bounds) {
        Rect r = new Rect(bounds == null ? getBounds() : bounds);
        if (f) {
            r.inset((int) Math.ceil(calculateHorizontalPadding(a, e, g)), (int) Math.ceil(calculateVerticalPadding(a, e, g)));
        }
        shape.set(r);
    }

    /** Horizontal padding. */
    public static float calculateHorizontalPadding(float shadow, float radius, boolean corners) {
        return corners ? (float) (shadow + (1 - COS_45) * radius) : shadow;
    }

    /** Vertical padding (the shadow spreads evenly, so it equals the horizontal one). */
    public static float calculateVerticalPadding(float shadow, float radius, boolean corners) {
        // Equal to the horizontal padding here; CardView multiplies the vertical shadow by 1.5.
        return calculateHorizontalPadding(shadow, radius, corners);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the shape only; no shadow is drawn.
        canvas.drawRoundRect(shape, e, e, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
