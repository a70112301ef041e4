package unnamed;

/**
 * One shared instance with no state. The argument must be a Throwable.
 */
public final class ThrowableLogConsumer implements fdx {
  private static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

  private ThrowableLogConsumer() {
  }

  public static fdx getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object p1) {
    Logger.logThrowable((java.lang.Throwable) p1);
  }
}
