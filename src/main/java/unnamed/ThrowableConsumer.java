/*
 * Shared stateless Action1 that hands a Throwable to Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;

public final class ThrowableConsumer implements Action1 {
  private static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

  private ThrowableConsumer() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    // A non-Throwable argument throws ClassCastException.
    Logger.logThrowable((java.lang.Throwable) throwable);
  }
}
