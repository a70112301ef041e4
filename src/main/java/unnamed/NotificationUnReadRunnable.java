/*
 * Wraps one NotificationUnReadFragment in a Runnable whose run() passes it to the static
 * NotificationUnReadFragment.refreshFragment, for code that accepts only a Runnable.
 */
package unnamed;


import org.evriro.android.features.notification.NotificationUnReadFragment;

public final class NotificationUnReadRunnable implements Runnable {
  private final NotificationUnReadFragment fragment;

  private NotificationUnReadRunnable(NotificationUnReadFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(NotificationUnReadFragment fragment) {
    return new NotificationUnReadRunnable(fragment);
  }

  @Override
  public void run() {
    NotificationUnReadFragment.refreshFragment(fragment);
  }
}
