package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tap on a tab of the profile screen's tab strip: shows that tab's page (the pager's page
 * listener then moves the indicator).
 */
public final class ProfileClick implements View.OnClickListener {
  private final ViewPager pager;

  /**
   * Fixed at creation; a reused view needs a new listener, or clicks report the old position.
   */
  private final int position;

  private ProfileClick(ViewPager pager, int position) {
    this.pager = pager;
    this.position = position;
  }

  public static View.OnClickListener create(ViewPager pager, int position) {
    return new ProfileClick(pager, position);
  }

  @Override
  public void onClick(View view) {
    pager.setCurrentItem(position);
  }
}
