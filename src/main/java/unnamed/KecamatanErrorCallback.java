/*
 * Error subscriber of openKecamatanChat. It hands the failure and the caller's listener to
 * ChatHelper.handleKecamatanError, which prints the failure and reports null.
 */
package unnamed;

import rx.functions.Action1;

final class KecamatanErrorCallback implements Action1 {
  private final EventHandler listener;

  private KecamatanErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KecamatanErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKecamatanError(listener, (Throwable) throwable);
  }
}
