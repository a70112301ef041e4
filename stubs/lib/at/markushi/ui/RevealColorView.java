package at.markushi.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for markushi's RevealColorView: a view that floods itself with a colour growing out
 * of a point, and shrinks back into a point to hide it. Here the colour fills the view, which is
 * scaled from the point (x, y) over the duration.
 */
public class RevealColorView extends FrameLayout {

    public RevealColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows color growing out of (x, y); listener hears the animation. */
    public void reveal(int x, int y, int color, int startRadius, long duration, Animator.AnimatorListener listener) {
        setBackgroundColor(color);
        setPivotX(x);
        setPivotY(y);
        float start = getWidth() > 0 ? Math.min(1f, startRadius / (float) getWidth()) : 0f;
        setScaleX(start);
        setScaleY(start);
        animate().scaleX(1f).scaleY(1f).setDuration(duration).setListener(listener);
    }

    /** Shrinks the colour into (x, y), then leaves the view showing color. */
    public void hide(int x, int y, final int color, int endRadius, long duration, Animator.AnimatorListener listener) {
        setPivotX(x);
        setPivotY(y);
        float end = getWidth() > 0 ? Math.min(1f, endRadius / (float) getWidth()) : 0f;
        animate().scaleX(end).scaleY(end).setDuration(duration).setListener(listener).withEndAction(() -> {
            setBackgroundColor(color);
            setScaleX(1f);
            setScaleY(1f);
        });
    }
}
