package unnamed;

import android.animation.ValueAnimator;


import org.evriro.android.features.profile.XpBarPreDrawListener;

/**
 * Forwards every animator update to dispatchIndicatorWidth on the captured XpBarPreDrawListener,
 * so it runs once per animation frame.
 */
public final class ProfileAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final XpBarPreDrawListener owner;

  private ProfileAnimationListener(XpBarPreDrawListener owner) {
    this.owner = owner;
  }

  public static ValueAnimator.AnimatorUpdateListener create(XpBarPreDrawListener owner) {
    return new ProfileAnimationListener(owner);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    XpBarPreDrawListener.dispatchIndicatorWidth(owner, animator);
  }
}
