/*
 * A single shared Consumer that logs each received value as a Throwable. A non-Throwable value
 * fails the cast.
 */
package unnamed;

public final class ErrorLogAction implements Consumer {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
      Logger.logThrowable((Throwable) value);
  }
}
