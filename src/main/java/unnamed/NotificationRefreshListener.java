/*
 * Turns a swipe-to-refresh gesture into a call to NotificationFragment.callReload for the fragment
 * captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.notification.NotificationFragment;

public final class NotificationRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationFragment fragment;

  private NotificationRefreshListener(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      NotificationFragment fragment) {
    return new NotificationRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The final field keeps the fragment reachable
    // while the layout holds this listener.
    NotificationFragment.callReload(fragment);
  }
}
