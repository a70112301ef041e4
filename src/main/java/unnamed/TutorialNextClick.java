/*
 * Click listener bound to one TutorialAct pager adapter. Every click passes that adapter and the
 * clicked view to TutorialAct.advancePageFrom.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.TutorialAct;

public final class TutorialNextClick implements View.OnClickListener {
  private final TutorialAct.TutorialPagerAdapter adapter;

  private TutorialNextClick(TutorialAct.TutorialPagerAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(TutorialAct.TutorialPagerAdapter adapter) {
    return new TutorialNextClick(adapter);
  }

  @Override
  public void onClick(View view) {
    TutorialAct.advancePageFrom(adapter, view);
  }
}
