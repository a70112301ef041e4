package unnamed;


import org.evriro.android.ui.activities.QlueApp$1;

/**
 * Runnable form of QlueApp$1.showMessage, holding the callback and message until it runs.
 */
public final class QlueAppMessageRunnable implements Runnable {
  private final QlueApp$1 callback;

  private final String message;

  private QlueAppMessageRunnable(QlueApp$1 callback, String message) {
    this.callback = callback;
    this.message = message;
  }

  public static Runnable create(QlueApp$1 callback, String message) {
    return new QlueAppMessageRunnable(callback, message);
  }

  @Override
  public void run() {
    QlueApp$1.showMessage(callback, message);
  }
}
