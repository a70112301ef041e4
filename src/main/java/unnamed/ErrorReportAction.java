/*
 * Shared singleton RxJava action that logs an error; it casts its argument to Throwable, so any
 * other object throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

public final class ErrorReportAction
  implements Action1
{
  private static final ErrorReportAction instance = new ErrorReportAction();
  
  private ErrorReportAction() {}
  
  public static Action1 getInstance()
  {
    return instance;
  }
  
  @Override
  public void call(Object error)
  {
    Logger.logThrowable((Throwable)error);
  }
}
