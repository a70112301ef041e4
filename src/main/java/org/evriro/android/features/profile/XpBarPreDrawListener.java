/*
 * Animates the XP bar after a profile load. Registered as a pre-draw listener, it runs at the next
 * draw, when the background bar has a measured width. It removes itself, then grows the indicator
 * from 0 to the share of that width given by current over next XP.
 */
package org.evriro.android.features.profile;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import unnamed.ProfileAnimationListener;
import unnamed.UserProfile3;

public class XpBarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ProfileActivity activity;
    final UserProfile3 profile;

    XpBarPreDrawListener(ProfileActivity activity, UserProfile3 profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so that later draws do not restart the animation.
        activity.mViewIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
        // A nextXp of 0 would divide by zero, so the bar is left unchanged.
        if (profile.getNextXp() == 0)
            return false;
        // Example: a 300 px background with nextXp 1000 and currXp 250 gives 300 / 1000 * 250 = 75
        // px.
        int width = (int)((float)activity.mBgIndicator.getWidth() / (float)profile.getNextXp() * (float)profile.getCurrXp());
        activity.mViewIndicator.getLayoutParams().width = 0;
        ValueAnimator valueanimator = ValueAnimator.ofInt(new int[] {
                0, width
        });
        valueanimator.setDuration(600L);
        valueanimator.setStartDelay(200L);
        valueanimator.addUpdateListener(ProfileAnimationListener.create(this));
        valueanimator.start();
        return false;
    }

    // grows the indicator bar to the animator's current value
    private void updateIndicatorWidth(ValueAnimator animator) {
        if (activity.mViewIndicator != null) {
            activity.mViewIndicator.getLayoutParams().width = (Integer) animator.getAnimatedValue();
            activity.mViewIndicator.requestLayout();
        }
    }

    /**
     * Static entry point that lets code outside the class reach the private width update for each
     * animation frame.
     */
    public static void dispatchIndicatorWidth(XpBarPreDrawListener listener, ValueAnimator animator) {
        listener.updateIndicatorWidth(animator);
    }
}
