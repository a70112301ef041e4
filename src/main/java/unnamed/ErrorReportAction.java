package unnamed;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class ErrorReportAction
  implements fdx
{
  private static final ErrorReportAction instance = new ErrorReportAction();
  
  private ErrorReportAction() {}
  
  public static fdx getInstance()
  {
    return instance;
  }
  
  @Override
  public void call(Object error)
  {
    // The argument must be a Throwable, or the cast throws.
    Logger.logThrowable((Throwable)error);
  }
}
