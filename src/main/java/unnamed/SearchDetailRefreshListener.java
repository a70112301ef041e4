/*
 * Passes SwipeRefreshLayout's pull-to-refresh callback to SearchDetailFragment.reloadFragment with
 * the fragment captured by create; the constructor is private, so create is the only way in.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.features.search.detail.SearchDetailFragment;

public final class SearchDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
  private final SearchDetailFragment fragment;

  private SearchDetailRefreshListener(SearchDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SearchDetailFragment fragment) {
    return new SearchDetailRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    SearchDetailFragment.reloadFragment(fragment);
  }
}
