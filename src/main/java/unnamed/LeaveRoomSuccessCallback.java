/*
 * Success subscriber of leaveKelurahanRoom. It casts the server reply to BaseResponse and hands it
 * to ChatHelper.notifyLeaveRoomSuccess, which notifies only on a "success" status.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveRoomSuccessCallback implements Action1 {
  private final EventHandler listener;

  private LeaveRoomSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveRoomSuccessCallback(listener);
  }

  @Override 
  public void call(Object baseResponse) {
    ChatHelper.notifyLeaveRoomSuccess(listener, (BaseResponse) baseResponse);
  }
}
