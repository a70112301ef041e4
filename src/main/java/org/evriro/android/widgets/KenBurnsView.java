package org.evriro.android.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
        current = -1;
        showNext();
    }

    private void showNext() {
        animate().cancel();
        if (resourceIds.length == 0) return;
        current = (current + 1) % resourceIds.length;
        setImageResource(resourceIds[current]);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        // Alternate the drift direction so consecutive images move differently.
        float drift = (current % 2 == 0 ? 1 : -1) * getWidth() * 0.05f;
        animate().scaleX(1.2f).scaleY(1.2f).translationX(drift).translationY(-drift / 2)
                .setDuration(PAN_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    private boolean cancelled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        cancelled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!cancelled && isAttachedToWindow()) showNext();
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        animate().cancel();
        super.onDetachedFromWindow();
    }
}
