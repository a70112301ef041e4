/*
 * Runnable that calls NotificationFragment.callRefresh for one captured fragment, for APIs that
 * take a Runnable.
 */
package unnamed;

import org.evriro.android.features.notification.NotificationFragment;

public final class NotificationRunnable implements Runnable {
  private final NotificationFragment fragment;

  private NotificationRunnable(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  public static java.lang.Runnable create(NotificationFragment fragment) {
    return new NotificationRunnable(fragment);
  }

  @Override
  public void run() {
    // Each run repeats the call; it is not limited to a single run.
    NotificationFragment.callRefresh(fragment);
  }
}
