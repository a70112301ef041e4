package org.evriro.android.features.camera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import unnamed.Logger;

/**
 * <p>
 * Used with {@link CameraPreview} to provide visual feedback on touches
 * </p>
 */
public class DrawingView extends View {
    private final static AccelerateInterpolator INTERPOLATOR = new AccelerateInterpolator();

    private Paint paint;
    private boolean touched = false;
    private RectF touchRect;
    private RectF animatedRect;
    /**
     * Driven by the "radius" animator from 8 to 200. It is only logged in onDraw.
     */
    private int radius = 200;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setColor(-1864545479);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        touched = false;
    }

    /**
     * Sets if view is touched and draws {@link Paint} with given rect if it's valid touch
     *
     * @param value if touched
     * @param rect  {@link Rect} to draw
     */
    public void setHaveTouch(boolean value, Rect rect) {
        touched = value;
        touchRect = new RectF();
        // Pads the given rect by 25 px on each side, e.g. (200, 300, 400, 500) becomes (175, 275,
        // 425, 525).
        touchRect.set(rect.left - 25, rect.top - 25, rect.right + 25, rect.bottom + 25);
        animatedRect = new RectF(touchRect);
        // Hiding restores the initial colour so the next tap does not start green.
        if (!touched) paint.setColor(-1864545479);
        invalidate();
    }

    /**
     * Sets color to our {@link Paint}
     *
     * @param color int colour to set
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Animates view when user taps
     */
    public void startTouchAnimation(Animator.AnimatorListener listener) {
        // ObjectAnimator finds setRadius and setScaleView by property name at runtime. Renaming
        // those setters breaks the animation without a compile error.
        ObjectAnimator anim = ObjectAnimator.ofInt(this, "radius", 8, 200);
        anim.setInterpolator(INTERPOLATOR);
        anim.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        // Only this animator carries the listener, so onAnimationEnd fires once per tap.
        anim.addListener(listener);
        anim.start();

        // Shrinks animatedRect from 25 px outside touchRect down onto it. setHaveTouch must run
        // first, or animatedRect is still null.
        ObjectAnimator anim1 = ObjectAnimator.ofInt(this, "scaleView", 25, 0);
        anim1.setInterpolator(INTERPOLATOR);
        anim1.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        anim1.start();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setScaleView(int scale) {
        animatedRect.set(touchRect.left - scale, touchRect.top - scale, touchRect.right + scale, touchRect.bottom + scale);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws only while touched is set. setHaveTouch(false, …) makes the view draw nothing.
        if (touched) {
            canvas.drawRect(animatedRect, paint);
            Logger.log(Log.DEBUG, "Draw with rect:" + radius);
        }
    }
}
