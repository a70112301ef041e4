/*
 * Success subscriber of leaveCityRoom. It casts the server reply to BaseResponse and hands it to
 * ChatHelper.notifyLeaveCitySuccess, which notifies only on a "success" status.
 */
package unnamed;

import rx.functions.Action1;

final class LeaveCitySuccessCallback implements Action1 {
  private final EventHandler listener;

  private LeaveCitySuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static Action1 create(final EventHandler listener) {
    return new LeaveCitySuccessCallback(listener);
  }

  @Override 
  public void call(Object baseResponse) {
    ChatHelper.notifyLeaveCitySuccess(listener, (BaseResponse) baseResponse);
  }
}
