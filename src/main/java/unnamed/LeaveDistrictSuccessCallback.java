package unnamed;

/**
 * Hands the district leave response to notifyLeaveDistrictSuccess for the status check.
 */
final class LeaveDistrictSuccessCallback implements fdx {
  private final EventHandler listener;

  private LeaveDistrictSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new LeaveDistrictSuccessCallback(listener);
  }

  @Override 
  public void call(Object baseResponse) {
    ChatHelper.notifyLeaveDistrictSuccess(listener, (BaseResponse) baseResponse);
  }
}
