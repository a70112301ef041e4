/*
 * Error subscriber of openKotaChat. It hands the failure and the caller's listener to
 * ChatHelper.handleKotaError, which prints the failure and reports null.
 */
package unnamed;

import rx.functions.Action1;

final class KotaErrorCallback implements Action1 {
  private final EventHandler listener;

  private KotaErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KotaErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKotaError(listener, (Throwable) throwable);
  }
}
