/*
 * Shared, stateless Rx Action1 that casts each error to Throwable and hands it to
 * Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;


public final class ErrorLogCallback implements Action1 {
  private static final ErrorLogCallback instance = new ErrorLogCallback();

  private ErrorLogCallback() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  public void call(Object error) {
    Logger.logThrowable((Throwable)error);
  }
}
