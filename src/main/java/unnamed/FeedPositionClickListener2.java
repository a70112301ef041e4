/*
 * Click listener that captures an adapter, a row position and a post, and on click passes them
 * with the view to HomeListAdapter.onStatusIndicatorClick.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedPositionClickListener2 implements View.OnClickListener {
  private final HomeListAdapter adapter;

  private final int position;

  private final Post2 item;

  private FeedPositionClickListener2(HomeListAdapter adapter, int position, Post2 item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, int position, Post2 item) {
    return new FeedPositionClickListener2(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    // Calls onStatusIndicatorClick, not onStatusIndicatorTap, which FeedPositionActionListener
    // calls with the same arguments.
    HomeListAdapter.onStatusIndicatorClick(adapter, position, item, view);
  }
}
