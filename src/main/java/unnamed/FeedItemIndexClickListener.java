/*
 * Click listener that captures an adapter, a post and an int index, and on click forwards them
 * with the view to HomeListAdapter.openComment.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemIndexClickListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  /**
   * Copied at creation, so later moves of the row are not reflected unless a new listener is made.
   */
  private final int index;

  private FeedItemIndexClickListener(HomeListAdapter adapter, Post2 item, int index) {
    this.adapter = adapter;
    this.item = item;
    this.index = index;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item, int index) {
    return new FeedItemIndexClickListener(adapter, item, index);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.openComment(adapter, item, index, view);
  }
}
