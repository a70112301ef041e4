package unnamed;

/**
 * Forwards a district leave failure, so the listener receives null and it is logged.
 */
final class LeaveDistrictErrorCallback implements fdx {
  private final EventHandler listener;

  private LeaveDistrictErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new LeaveDistrictErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveDistrictError(listener, (Throwable) throwable);
  }
}
