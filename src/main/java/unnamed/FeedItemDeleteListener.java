/*
 * Click listener that holds a HomeListAdapter and a Post2 and, when clicked, forwards both with
 * the view to HomeListAdapter.openSeenListDialog.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemDeleteListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  /**
   * Both references are final and set once; create is the only public way to build one.
   */
  private FeedItemDeleteListener(HomeListAdapter adapter, Post2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item) {
    return new FeedItemDeleteListener(adapter, item);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.openSeenListDialog(adapter, item, view);
  }
}
