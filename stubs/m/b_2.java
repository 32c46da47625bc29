// Stand-in for the card library's rounded-rectangle background with room for a shadow.
package m;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable {
    /** Shadow size. */
    public float a;
    /** Corner radius. */
    public float e;
    /** Whether the bounds leave room for the shadow. */
    public boolean f;
    /** Whether that room also covers the corners. */
    public boolean g;
    public final RectF rect = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b_2(int color, float radius, float shadowSize) {
        paint.setColor(color);
        e = radius;
        a = shadowSize;
    }

    /** Updates the drawn rect from the given bounds, or the current ones when null. */
    public void c(Rect bounds) {
        rect.set(bounds != null ? bounds : getBounds());
        if (f) {
            rect.inset(c_2.a(e, a, g), c_2.b(e, a, g));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, e, e, paint);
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
