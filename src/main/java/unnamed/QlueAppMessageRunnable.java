/*
 * Runnable that defers GcmRegistrationTask.register. The task and registration id are fixed at
 * creation, so every run passes the same two values.
 */
package unnamed;


import org.evriro.android.ui.activities.GcmRegistrationTask;

/**
 * Runnable form of GcmRegistrationTask.register, holding the callback and registration id until it runs.
 */
public final class QlueAppMessageRunnable implements Runnable {
  private final GcmRegistrationTask callback;

  /**
   * Passed through unchanged; this class neither checks nor reads it.
   */
  private final String registrationId;

  private QlueAppMessageRunnable(GcmRegistrationTask callback, String registrationId) {
    this.callback = callback;
    this.registrationId = registrationId;
  }

  public static Runnable create(GcmRegistrationTask callback, String registrationId) {
    return new QlueAppMessageRunnable(callback, registrationId);
  }

  @Override
  public void run() {
    GcmRegistrationTask.register(callback, registrationId);
  }
}
