/*
 * Turns a swipe-to-refresh gesture into a call to NotificationUnReadFragment.reloadFragment for
 * the fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.notification.NotificationUnReadFragment;

public final class NotificationUnReadRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationUnReadFragment fragment;

  private NotificationUnReadRefreshListener(NotificationUnReadFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      NotificationUnReadFragment fragment) {
    return new NotificationUnReadRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The listener keeps the fragment reachable for
    // as long as the layout holds it.
    NotificationUnReadFragment.reloadFragment(fragment);
  }
}
