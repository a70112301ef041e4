/*
 * Error subscriber of leaveDistrictRoom. It passes the failure and the caller's listener to
 * ChatHelper.notifyLeaveDistrictError, which reports null and logs the error message.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveDistrictErrorCallback implements Action1 {
  private final EventHandler listener;

  private LeaveDistrictErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveDistrictErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveDistrictError(listener, (Throwable) throwable);
  }
}
