package unnamed;


import org.evriro.android.ui.activities.GcmRegistrationTask;

/**
 * Runnable form of GcmRegistrationTask.register, holding the callback and message until it runs.
 */
public final class QlueAppMessageRunnable implements Runnable {
  private final GcmRegistrationTask callback;

  private final String message;

  private QlueAppMessageRunnable(GcmRegistrationTask callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  public static Runnable create(GcmRegistrationTask callback, String message) {
    return new QlueAppMessageRunnable(callback, message);
  }

  @Override
  public void run() {
    GcmRegistrationTask.register(callback, message);
  }
}
