/*
 * Runnable that calls NotificationReadFragment.refreshFragment for one captured fragment, so that
 * refresh can be handed to any API that accepts a Runnable.
 */
package unnamed;

import org.evriro.android.features.notification.NotificationReadFragment;

public final class NotificationReadRunnable implements Runnable {
  private final NotificationReadFragment fragment;

  private NotificationReadRunnable(NotificationReadFragment fragment) {
    this.fragment = fragment;
  }

  public static java.lang.Runnable create(NotificationReadFragment fragment) {
    return new NotificationReadRunnable(fragment);
  }

  @Override
  public void run() {
    // Each run repeats the call; nothing limits it to once.
    NotificationReadFragment.refreshFragment(fragment);
  }
}
