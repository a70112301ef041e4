/*
 * Passes SwipeRefreshLayout's refresh callback to TopSearchFragment.reloadFragment for the
 * fragment captured by create; the constructor is private, so create is the only way to build one.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.search.top.TopSearchFragment;

public final class TopSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final TopSearchFragment fragment;

  private TopSearchRefreshListener(TopSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(TopSearchFragment fragment) {
    return new TopSearchRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    TopSearchFragment.reloadFragment(fragment);
  }
}
