/*
 * Error subscriber of leaveKelurahanRoom. It passes the failure and the caller's listener to
 * ChatHelper.notifyLeaveRoomError, which reports null and logs the message.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveRoomErrorCallback implements Action1 {
  private final EventHandler listener;

  private LeaveRoomErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveRoomErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveRoomError(listener, (Throwable) throwable);
  }
}
