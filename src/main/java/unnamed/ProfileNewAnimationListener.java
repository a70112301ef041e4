package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Grows the profile's XP bar: on every animation frame the bar takes the animated width.
 */
public final class ProfileNewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  private final View owner;

  private ProfileNewAnimationListener(View owner) {
    this.owner = owner;
  }

  public static ValueAnimator.AnimatorUpdateListener create(View owner) {
    return new ProfileNewAnimationListener(owner);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    owner.getLayoutParams().width = (Integer) animator.getAnimatedValue();
    owner.requestLayout();
  }
}
