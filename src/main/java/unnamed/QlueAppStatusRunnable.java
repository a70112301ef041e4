package unnamed;


import org.evriro.android.ui.activities.GcmRegistrationTask;

/**
 * Keeps the message and flag from creation; run() hands them with the callback to
 * GcmRegistrationTask.registerAndShow.
 */
public final class QlueAppStatusRunnable implements Runnable {
  private final GcmRegistrationTask callback;

  private final String message;

  private final boolean flag;

  private QlueAppStatusRunnable(GcmRegistrationTask callback, String message, boolean flag) {
    this.callback = callback;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(GcmRegistrationTask callback, String message, boolean flag) {
    return new QlueAppStatusRunnable(callback, message, flag);
  }

  @Override
  public void run() {
    GcmRegistrationTask.registerAndShow(callback, message, flag);
  }
}
