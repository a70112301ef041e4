package unnamed;


import org.evriro.android.ui.activities.QlueApp$1;

/**
 * Keeps the message and flag from creation; run() hands them with the callback to
 * QlueApp$1.showStatus.
 */
public final class QlueAppStatusRunnable implements Runnable {
  private final QlueApp$1 callback;

  private final String message;

  private final boolean flag;

  private QlueAppStatusRunnable(QlueApp$1 callback, String message, boolean flag) {
    this.callback = callback;
    this.message = message;
    this.flag = flag;
  }

  public static Runnable create(QlueApp$1 callback, String message, boolean flag) {
    return new QlueAppStatusRunnable(callback, message, flag);
  }

  @Override
  public void run() {
    QlueApp$1.showStatus(callback, message, flag);
  }
}
