package unnamed;

import android.view.MenuItem;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Keeps the post and its selection flag from creation time and hands them, with the clicked menu
 * item, to HomeListAdapter.onMoreMenuItemClick.
 */
public final class FeedMenuItemListener implements kl.b {
  private final HomeListAdapter adapter;

  private final Post2 item;

  private final boolean isSelected;

  private FeedMenuItemListener(HomeListAdapter adapter, Post2 item, boolean isSelected) {
    this.adapter = adapter;
    this.item = item;
    this.isSelected = isSelected;
  }

  public static kl.b create(HomeListAdapter adapter, Post2 item,
      boolean isSelected) {
    return new FeedMenuItemListener(adapter, item, isSelected);
  }

  @Override
  public boolean a(MenuItem menuItem) {
    return HomeListAdapter.onMoreMenuItemClick(adapter, item, isSelected, menuItem);
  }
}
