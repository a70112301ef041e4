/*
 * Shared, stateless Rx Action1 that casts each error to Throwable and passes it to
 * Logger.logThrowable; getInstance always returns the same instance.
 */
package unnamed;

import rx.functions.Action1;


public final class ErrorReportCallback implements Action1 {
  private static final ErrorReportCallback instance = new ErrorReportCallback();

  private ErrorReportCallback() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    Logger.logThrowable((Throwable)error);
  }
}
