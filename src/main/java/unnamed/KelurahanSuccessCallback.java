/*
 * Success subscriber of openKelurahanChat. It casts the emitted item to QiscusChatRoom and gives
 * it, with the stored listener, to ChatHelper.notifyKelurahanChat for delivery to the caller.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Action1;

final class KelurahanSuccessCallback implements Action1 {
  private final EventHandler listener;

  private KelurahanSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KelurahanSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKelurahanChat(listener, (QiscusChatRoom) chatRoom);
  }
}
