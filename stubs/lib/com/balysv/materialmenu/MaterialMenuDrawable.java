/*
 * Draws a burger or a back arrow in one colour; the library's drawable also has X and check states
 * and can animate between them, which this stub cannot.
 */
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stands in for balysv material-menu's MaterialMenuDrawable: a 24dp navigation icon drawn as
 * lines in one colour, a burger (three bars) until it is set to show a back arrow.
 */
public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        BURGER, ARROW
    }

    /** Line thickness, in dp. */
    public enum Stroke {
        /**
         * The library also offers REGULAR and EXTRA_THIN strokes.
         */
        THIN(2);

        final int dp;

        Stroke(int dp) {
            this.dp = dp;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState state = IconState.BURGER;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        paint.setColor(color);
        paint.setStrokeWidth(stroke.dp * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public IconState getIconState() {
        return state;
    }

    public void setIconState(IconState state) {
        this.state = state;
        invalidateSelf();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        Rect b = getBounds();
        float u = Math.min(b.width(), b.height()) / 24f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        if (state == IconState.ARROW) {
            canvas.drawLine(cx - 7 * u, cy, cx + 7 * u, cy, paint);
            canvas.drawLine(cx - 7 * u, cy, cx, cy - 7 * u, paint);
            canvas.drawLine(cx - 7 * u, cy, cx, cy + 7 * u, paint);
        } else {
            for (int i = -1; i <= 1; i++) {
                canvas.drawLine(cx - 8 * u, cy + i * 6 * u, cx + 8 * u, cy + i * 6 * u, paint);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
