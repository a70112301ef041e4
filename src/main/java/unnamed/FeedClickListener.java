/*
 * Click listener that captures a PopupMenu and, on every click, passes it and the clicked view to
 * the static HomeListAdapter.onMoreMenuDismiss.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedClickListener implements View.OnClickListener {
  private final PopupMenu callback;

  /**
   * The constructor is private, so instances come only from create, and the menu reference never
   * changes.
   */
  private FeedClickListener(PopupMenu callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(PopupMenu callback) {
    return new FeedClickListener(callback);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.onMoreMenuDismiss(callback, view);
  }
}
