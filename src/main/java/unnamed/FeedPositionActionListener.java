/*
 * Click listener that captures an adapter, a row position and a post, and on click forwards them
 * with the view to HomeListAdapter.onStatusIndicatorTap.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

public final class FeedPositionActionListener implements View.OnClickListener {
  private final HomeListAdapter adapter;

  /**
   * Fixed when create is called, so it reflects the position at bind time.
   */
  private final int position;

  private final Post2 item;

  private FeedPositionActionListener(HomeListAdapter adapter, int position, Post2 item) {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
  }

  public static View.OnClickListener create(HomeListAdapter adapter, int position, Post2 item) {
    return new FeedPositionActionListener(adapter, position, item);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.onStatusIndicatorTap(adapter, position, item, view);
  }
}
