/*
 * Success subscriber of openKecamatanChat. It casts the emitted item to QiscusChatRoom and passes
 * it, with the stored listener, to ChatHelper.notifyKecamatanChat, which forwards it unchanged.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Action1;

final class KecamatanSuccessCallback implements Action1 {
  private final EventHandler listener;

  private KecamatanSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KecamatanSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKecamatanChat(listener, (QiscusChatRoom) chatRoom);
  }
}
