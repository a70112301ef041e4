/*
 * Click listener bound to one MainActivity. Every click forwards that activity and the clicked
 * view to MainActivity.proxyOpenRanking.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.MainActivity;

public final class MainActivityClick implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityClick(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityClick(activity);
  }

  @Override
  public void onClick(View view) {
    MainActivity.proxyOpenRanking(activity, view);
  }
}
