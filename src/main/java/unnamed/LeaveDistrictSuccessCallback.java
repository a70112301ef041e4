/*
 * Success subscriber of leaveDistrictRoom. It casts the server reply to BaseResponse and hands it
 * to ChatHelper.notifyLeaveDistrictSuccess, which notifies only on a "success" status.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveDistrictSuccessCallback implements Action1 {
  private final EventHandler listener;

  private LeaveDistrictSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveDistrictSuccessCallback(listener);
  }

  @Override 
  public void call(Object baseResponse) {
    ChatHelper.notifyLeaveDistrictSuccess(listener, (BaseResponse) baseResponse);
  }
}
