package org.evriro.android.features.profile;

import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import unnamed.ProfileAnimationListener;
import unnamed.UserProfile3;

/**
 * One-shot pre-draw listener that animates the XP bar from zero to the user's share of the
 * background width.
 */
public class ProfileActivity$2 implements ViewTreeObserver.OnPreDrawListener {

    final ProfileActivity this$0;
    final UserProfile3 val$profile;

    ProfileActivity$2(ProfileActivity profileactivity, UserProfile3 userprofile3) {
        this$0 = profileactivity;
        val$profile = userprofile3;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself first so the animation starts only once.
        this$0.mViewIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false also skips this frame's draw.
        if (val$profile.getNextXp() == 0)
            return false;
        // Example: a 600 px background with nextXp 1000 and currXp 250 gives a width of 150 px.
        int j = (int)((float)this$0.mBgIndicator.getWidth() / (float)val$profile.getNextXp() * (float)val$profile.getCurrXp());
        this$0.mViewIndicator.getLayoutParams().width = 0;
        ValueAnimator valueanimator = ValueAnimator.ofInt(new int[] {
                0, j
        });
        valueanimator.setDuration(600L);
        valueanimator.setStartDelay(200L);
        valueanimator.addUpdateListener(ProfileAnimationListener.create(this));
        valueanimator.start();
        return false;
    }

    // grows the indicator bar to the animator's current value
    private void updateIndicatorWidth(ValueAnimator animator) {
        if (this$0.mViewIndicator != null) {
            this$0.mViewIndicator.getLayoutParams().width = (Integer) animator.getAnimatedValue();
            this$0.mViewIndicator.requestLayout();
        }
    }

    public static void dispatchIndicatorWidth(ProfileActivity$2 listener, ValueAnimator animator) {
        listener.updateIndicatorWidth(animator);
    }
}
