/*
 * Error subscriber of leaveCityRoom. It passes the failure and the caller's listener to
 * ChatHelper.notifyLeaveCityError, which reports null and logs the message.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveCityErrorCallback implements Action1 {
  private final EventHandler listener;

  private LeaveCityErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveCityErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveCityError(listener, (Throwable) throwable);
  }
}
