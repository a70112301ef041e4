package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Starts property animations on views (scale pulses of buttons, slides of panels) and sets a
 * view's opacity.
 */
public final class ViewAnimators {

    private ViewAnimators() {
    }

    public static ViewPropertyAnimator animate(View view) {
        return view.animate();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
