/*
 * Turns a swipe-to-refresh gesture into a call to NotificationListFragment.reloadFromFragment for
 * the fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.notification.NotificationListFragment;

public final class NotificationListRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationListFragment fragment;

  private NotificationListRefreshListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      NotificationListFragment fragment) {
    return new NotificationListRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The final field keeps the fragment reachable
    // for as long as the layout holds this listener.
    NotificationListFragment.reloadFromFragment(fragment);
  }
}
