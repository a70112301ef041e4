/*
 * Turns a swipe-to-refresh gesture into a call to SearchKelurahanFragment.retryLastSearchFrom for
 * the fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final SearchKelurahanFragment fragment;

  private SearchRefreshListener(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      SearchKelurahanFragment fragment) {
    return new SearchRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The listener keeps the fragment reachable
    // while the layout holds it.
    SearchKelurahanFragment.retryLastSearchFrom(fragment);
  }
}
