/*
 * Click listener that captures an adapter, a post, that post's FeedItemViewHolder and an int
 * index. On click it hands all four, plus the view, to HomeListAdapter.onLikeClicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedItemHolderClickListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  private final HomeListAdapter.FeedItemViewHolder holder;

  private final int index;

  private FeedItemHolderClickListener(HomeListAdapter adapter, Post2 item,
      HomeListAdapter.FeedItemViewHolder holder, int index) {
    this.adapter = adapter;
    this.item = item;
    // The holder and index are copied when create is called, so the callback sees the values from
    // that bind, not the row's later position.
    this.holder = holder;
    this.index = index;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item,
      HomeListAdapter.FeedItemViewHolder holder, int index) {
    return new FeedItemHolderClickListener(adapter, item, holder, index);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.onLikeClicked(adapter, item, holder, index, view);
  }
}
