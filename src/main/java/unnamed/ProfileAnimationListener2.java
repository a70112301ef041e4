package unnamed;

import android.animation.ValueAnimator;


import org.evriro.android.ui.fragments.profile.ProfileFragment$1;

/**
 * Bound to ProfileFragment$1, not the fragment; every animation frame passes the animator to its
 * static onAnimationUpdate.
 */
public final class ProfileAnimationListener2 implements ValueAnimator.AnimatorUpdateListener {
    private final ProfileFragment$1 owner;

    private ProfileAnimationListener2(ProfileFragment$1 profileFragment$1) {
        this.owner = profileFragment$1;
    }

    public static ValueAnimator.AnimatorUpdateListener bind(ProfileFragment$1 profileFragment$1) {
        return new ProfileAnimationListener2(profileFragment$1);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        ProfileFragment$1.onAnimationUpdate(this.owner, valueAnimator);
    }
}
