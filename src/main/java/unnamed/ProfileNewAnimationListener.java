package unnamed;

import android.animation.ValueAnimator;


import org.evriro.android.features.profile.ProfileNewFragment$1;

/**
 * Forwards every animator update to onIndicatorAnimationUpdate on the captured
 * ProfileNewFragment$1, once per animation frame.
 */
public final class ProfileNewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final ProfileNewFragment$1 owner;

  private ProfileNewAnimationListener(ProfileNewFragment$1 owner) {
    this.owner = owner;
  }

  public static ValueAnimator.AnimatorUpdateListener create(ProfileNewFragment$1 owner) {
    return new ProfileNewAnimationListener(owner);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    ProfileNewFragment$1.onIndicatorAnimationUpdate(owner, animator);
  }
}
