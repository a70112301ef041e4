/*
 * Error subscriber of openKelurahanChat. It hands the failure and the caller's listener to
 * ChatHelper.handleKelurahanError, which prints the failure and reports null.
 */
package unnamed;

import rx.functions.Action1;

final class KelurahanErrorCallback implements Action1 {
  private final EventHandler listener;

  private KelurahanErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KelurahanErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKelurahanError(listener, (Throwable) throwable);
  }
}
