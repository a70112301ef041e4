/*
 * Runnable that defers GcmRegistrationTask.registerAndShow. The task, registration id and show
 * flag are fixed at creation, so every run passes the same three values.
 */
package unnamed;


import org.evriro.android.ui.activities.GcmRegistrationTask;

/**
 * Keeps the registration id and show from creation; run() hands them with the callback to
 * GcmRegistrationTask.registerAndShow.
 */
public final class QlueAppStatusRunnable implements Runnable {
  private final GcmRegistrationTask callback;

  private final String registrationId;

  /**
   * Only forwarded to registerAndShow; this class does not read it.
   */
  private final boolean show;

  private QlueAppStatusRunnable(GcmRegistrationTask callback, String registrationId, boolean show) {
    this.callback = callback;
    this.registrationId = registrationId;
    this.show = show;
  }

  public static Runnable create(GcmRegistrationTask callback, String registrationId, boolean show) {
    return new QlueAppStatusRunnable(callback, registrationId, show);
  }

  @Override
  public void run() {
    GcmRegistrationTask.registerAndShow(callback, registrationId, show);
  }
}
