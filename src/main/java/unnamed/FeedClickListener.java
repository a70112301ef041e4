package unnamed;

import android.view.View;

import org.evriro.android.features.feed.adapter.HomeListAdapter;

/**
 * Passes the held callback and the clicked view to HomeListAdapter.onMoreMenuDismiss on every
 * click.
 */
public final class FeedClickListener implements View.OnClickListener {
  private final kl callback;

  private FeedClickListener(kl callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(kl callback) {
    return new FeedClickListener(callback);
  }

  @Override
  public void onClick(View view) {
    HomeListAdapter.onMoreMenuDismiss(callback, view);
  }
}
