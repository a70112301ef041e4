/*
 * Success subscriber of openKotaChat. It casts the emitted item to QiscusChatRoom and passes it,
 * with the stored listener, to ChatHelper.notifyKotaChat, which forwards it unchanged.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Action1;

final class KotaSuccessCallback implements Action1 {
  private final EventHandler listener;

  private KotaSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new KotaSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKotaChat(listener, (QiscusChatRoom) chatRoom);
  }
}
