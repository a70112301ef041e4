package unnamed;

import android.animation.ValueAnimator;


import org.evriro.android.ui.fragments.profile.IndicatorPreDrawListener;

/**
 * Bound to ProfileFragment's IndicatorPreDrawListener, not the fragment; every animation frame
 * passes the animator to its static onIndicatorAnimated.
 */
public final class ProfileAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    private final IndicatorPreDrawListener owner;

    private ProfileAnimationListener2(IndicatorPreDrawListener listener) {
        this.owner = listener;
    }

    public static ValueAnimator.AnimatorUpdateListener create(IndicatorPreDrawListener listener) {
        return new ProfileAnimationListener2(listener);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        IndicatorPreDrawListener.onIndicatorAnimated(this.owner, valueAnimator);
    }
}
