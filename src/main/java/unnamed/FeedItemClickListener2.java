/*
 * Click listener bound to one HomeListAdapter and one Post2. On click it passes both, with the
 * view, to HomeListAdapter.openKelurahan.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemClickListener2 implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  /**
   * The post is fixed at creation, so a recycled row needs a new listener to act on a different
   * post.
   */
  private FeedItemClickListener2(HomeListAdapter adapter, Post2 item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item) {
    return new FeedItemClickListener2(adapter, item);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.openKelurahan(adapter, item, view);
  }
}
