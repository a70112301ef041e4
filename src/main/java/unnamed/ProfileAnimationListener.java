package unnamed;

import android.animation.ValueAnimator;


import org.evriro.android.features.profile.ProfileActivity$2;

/**
 * Forwards every animator update to dispatchIndicatorWidth on the captured ProfileActivity$2,
 * so it runs once per animation frame.
 */
public final class ProfileAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ProfileActivity$2 owner;

  private ProfileAnimationListener(ProfileActivity$2 owner) {
    this.owner = owner;
  }

  public static ValueAnimator.AnimatorUpdateListener create(ProfileActivity$2 owner) {
    return new ProfileAnimationListener(owner);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    ProfileActivity$2.dispatchIndicatorWidth(owner, animator);
  }
}
