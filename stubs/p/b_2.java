/*
 * Stand-in for the CardView library's round-rect background: shadow size a, radius e, and
 * whether it makes room for padding (f) and for the corners (g).
 */
package p;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    /** The rounded rectangle that is drawn. */
    public final RectF shape = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(int color, float radius) {
        paint.setColor(color);
        e = radius;
    }

    /** Recomputes the shape from the bounds (null: the current bounds). */
    public void c(Rect bounds) {
        Rect r = new Rect(bounds == null ? getBounds() : bounds);
        if (f) {
            r.inset((int) Math.ceil(c_2.a(a, e, g)), (int) Math.ceil(c_2.b(a, e, g)));
        }
        shape.set(r);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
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
