/*
 * Animates the profile's XP bar from zero to the current progress the first time the indicator is
 * about to draw. It reads ProfileFragment's profile, bgIndicator and viewIndicator fields
 * directly. Each animation frame comes back through onIndicatorAnimated to set the indicator's
 * width.
 */
package org.evriro.android.ui.fragments.profile;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import unnamed.ProfileAnimationListener2;

public class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final org.evriro.android.ui.fragments.profile.ProfileFragment profileFragment;

    IndicatorPreDrawListener(final org.evriro.android.ui.fragments.profile.ProfileFragment f) {
        profileFragment = f;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the animation runs only once for each listener that is added.
        profileFragment.viewIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
        // A zero target would divide by zero, so no animation runs.
        if (profileFragment.profile.getNextXp() != 0) {
            final int barWidth = profileFragment.bgIndicator.getWidth();
            // Float division keeps the fraction, e.g. a 300 px bar at 250 of 1000 XP gives
            // 300/1000*250 = 75 px.
            final int indicatorWidth = (int) ((float) barWidth / profileFragment.profile.getNextXp() * profileFragment.profile.getCurrXp());
            profileFragment.viewIndicator.getLayoutParams().width = 0;
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, indicatorWidth);
            valueAnimator.setDuration(600);
            valueAnimator.setStartDelay(200);
            valueAnimator.addUpdateListener(ProfileAnimationListener2.create(this));
            valueAnimator.start();
        }
        // Returning false cancels this draw pass; the width set to 0 above applies on the next
        // pass.
        return false;
    }

    private void updateIndicatorWidth(ValueAnimator valueAnimator) {
        // viewIndicator is nulled by ButterKnife.unbind when the view is destroyed, and the
        // animation may still be running at that point.
        if (profileFragment.viewIndicator != null) {
            profileFragment.viewIndicator.getLayoutParams().width = (Integer) valueAnimator.getAnimatedValue();
            profileFragment.viewIndicator.requestLayout();
        }
    }

    // Invoked by the animator update listener on every animation frame.
    public static void onIndicatorAnimated(IndicatorPreDrawListener listener, ValueAnimator valueAnimator) {
        listener.updateIndicatorWidth(valueAnimator);
    }

}
