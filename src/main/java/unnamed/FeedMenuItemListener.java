/*
 * Popup menu listener that captures an adapter, a post and a boolean flag, and hands them with the
 * chosen MenuItem to HomeListAdapter.onMoreMenuItemClick.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedMenuItemListener implements PopupMenu.OnMenuItemClickListener {
  private final HomeListAdapter adapter;

  private final Post2 item;

  private final boolean isSelected;

  private FeedMenuItemListener(HomeListAdapter adapter, Post2 item, boolean isSelected) {
    this.adapter = adapter;
    this.item = item;
    this.isSelected = isSelected;
  }

  public static PopupMenu.OnMenuItemClickListener create(HomeListAdapter adapter, Post2 item,
      boolean isSelected) {
    return new FeedMenuItemListener(adapter, item, isSelected);
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    // The boolean from the adapter goes straight back to PopupMenu, where true tells it the click
    // was handled.
    return HomeListAdapter.onMoreMenuItemClick(adapter, item, isSelected, menuItem);
  }
}
