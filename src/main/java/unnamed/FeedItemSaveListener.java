/*
 * Click listener that holds a HomeListAdapter and a Post2 and, on click, passes both with the view
 * to HomeListAdapter.openProfile.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemSaveListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  /**
   * Private constructor; both references are fixed once create returns.
   */
  private FeedItemSaveListener(HomeListAdapter adapter, Post2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item) {
    return new FeedItemSaveListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.openProfile(adapter, item, view);
  }
}
