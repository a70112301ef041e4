/*
 * Click listener for forum rows. It captures an adapter, a post and its ForumViewHolder, and on
 * click hands them with the view to HomeListAdapter.onForumLikeClicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class ForumClickListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  private final HomeListAdapter.ForumViewHolder holder;

  private ForumClickListener(HomeListAdapter adapter, Post2 item,
      HomeListAdapter.ForumViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    // The holder is stored as given at create time, so the callback acts on the holder the
    // listener was built for.
    this.holder = holder;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, Post2 item,
      HomeListAdapter.ForumViewHolder holder) {
    return new ForumClickListener(adapter, item, holder);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.onForumLikeClicked(adapter, item, holder, view);
  }
}
