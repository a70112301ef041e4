/*
 * Click listener that holds a HomeListAdapter and, on every click, passes it and the clicked view
 * to the static HomeListAdapter.showDetailUnavailable.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedAdapterClickListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  private FeedAdapterClickListener(HomeListAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(HomeListAdapter adapter) {
    return new FeedAdapterClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.showDetailUnavailable(adapter, view);
  }
}
