/*
 * Stateless singleton Rx error callback that casts its argument to Throwable and passes it to
 * Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;


final class ErrorLogAction3 implements Action1 {
  private static final ErrorLogAction3 INSTANCE = new ErrorLogAction3();

  private ErrorLogAction3() { }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    Logger.logThrowable((Throwable) throwable);
  }
}
