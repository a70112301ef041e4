package org.evriro.android.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background picture with the Ken Burns effect: shows the given images in turn, each slowly
 * zooming in and drifting before the next one takes its place.
 */
public class KenBurnsView extends ImageView {
    private static final long PAN_DURATION = 10000L;

    private int[] resourceIds = new int[0];
    private int current;
    private ValueAnimator animator;

    public KenBurnsView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** Starts the slide show over these drawables, from the first. */
    public void setResourceIds(int... resourceIds) {
        this.resourceIds = resourceIds;
        current = 0;
        if (animator != null) animator.cancel();
        if (resourceIds.length == 0) return;
        setImageResource(resourceIds[0]);
        // One endless animator: each repeat moves on to the next image.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(PAN_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> pan((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                current = (current + 1) % KenBurnsView.this.resourceIds.length;
                setImageResource(KenBurnsView.this.resourceIds[current]);
            }
        });
        animator.start();
    }

    /** Zooms in and drifts by the fraction t of the pan; the drift alternates with each image. */
    private void pan(float t) {
        float drift = (current % 2 == 0 ? 1 : -1) * getWidth() * 0.05f * t;
        setScaleX(1f + 0.2f * t);
        setScaleY(1f + 0.2f * t);
        setTranslationX(drift);
        setTranslationY(-drift / 2);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
