/*
 * Wraps the one ViewPropertyAnimator the view hands out, so each chained call configures that
 * animator and returns this wrapper; setting scaleX is the step that gives the animation something
 * to run.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Short form of a view's property animation: animate(view).listener(l).duration(ms).scaleX(v)
 * starts scaling the view; the listener, if any, hears the end.
 */
public class ViewAnimator {
    private final ViewPropertyAnimator animator;

    private ViewAnimator(View view) {
        animator = view.animate();
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator listener(final AnimatorCallbacks.Listener listener) {
        // A null listener registers no end action, so the chain still works without one.
        if (listener != null) {
            animator.withEndAction(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationEnd();
                }
            });
        }
        return this;
    }

    public ViewAnimator duration(long millis) {
        animator.setDuration(millis);
        return this;
    }

    public ViewAnimator scaleX(float value) {
        animator.scaleX(value);
        return this;
    }
}
