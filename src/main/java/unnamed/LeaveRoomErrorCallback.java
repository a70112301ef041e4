package unnamed;

/**
 * Forwards a leave failure, so the listener receives null and the message is logged.
 */
final class LeaveRoomErrorCallback implements fdx {
  private final EventHandler listener;

  private LeaveRoomErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new LeaveRoomErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveRoomError(listener, (Throwable) throwable);
  }
}
