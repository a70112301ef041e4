package unnamed;

import java.lang.invoke.LambdaForm$Hidden;

public final class ErrorLogCallback implements Action1 {
  private static final ErrorLogCallback instance = new ErrorLogCallback();

  private ErrorLogCallback() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object error) {
    // A value that is not a Throwable throws ClassCastException instead of being logged.
    Logger.logThrowable((Throwable)error);
  }
}
