/*
 * Click listener that holds a HomeListAdapter and a Post2 and, on click, passes both with the view
 * to HomeListAdapter.openMaps.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemEditListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  /**
   * Private constructor; the adapter and post are fixed when create runs.
   */
  private FeedItemEditListener(HomeListAdapter adapter, Post2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item) {
    return new FeedItemEditListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.openMaps(adapter, item, view);
  }
}
