package org.evriro.android.widgets.tips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring of dots on the last tips page. It turns slowly while the pager rests, follows the swipe
 * of the page it sits on, and shrinks away when the user leaves the tips.
 */
public class ThirdScreenView extends View {
    private static final int DOT_COUNT = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Context context;
    private boolean rotatingPermitted = true;
    private float angle;

    public ThirdScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint.setColor(Color.parseColor("#176aac"));
    }

    /** The screen whose display metrics size the ring. */
    public void setContext(Context context) {
        this.context = context;
        requestLayout();
    }

    /** The ring turns only while this is true; the pager allows it while it is idle. */
    public void setRotatingPermission(boolean permitted) {
        rotatingPermitted = permitted;
        invalidate();
    }

    /** Turns and fades the ring with the page: fraction 0 is centred, -1 or 1 is off screen. */
    public void onPageTransform(float fraction, int pageWidth) {
        setRotation(fraction * 180f);
        setTranslationX(-fraction * pageWidth / 2f);
        setAlpha(1f - Math.abs(fraction));
    }

    /** Shrinks and fades the ring out over 500 ms. */
    public void animateExit() {
        animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(500L).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dot = Math.min(cx, cy) / 8f;
        float radius = Math.min(cx, cy) - dot;
        for (int i = 0; i < DOT_COUNT; i++) {
            double a = Math.toRadians(angle + i * 360f / DOT_COUNT);
            canvas.drawCircle(cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), dot, paint);
        }
        if (rotatingPermitted) {
            angle = (angle + 1f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
