/*
 * Turns a swipe-to-refresh gesture into a call to NotificationReadFragment.reloadFragment for the
 * fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.notification.NotificationReadFragment;

public final class NotificationReadRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final NotificationReadFragment fragment;

  private NotificationReadRefreshListener(NotificationReadFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      NotificationReadFragment fragment) {
    return new NotificationReadRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The listener keeps the fragment reachable for
    // as long as the layout holds it.
    NotificationReadFragment.reloadFragment(fragment);
  }
}
