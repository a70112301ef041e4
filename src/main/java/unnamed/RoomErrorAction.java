package unnamed;

/**
 * Stateless, so one shared instance serves every startChatById failure.
 */
final class RoomErrorAction implements fdx {
  private static final RoomErrorAction instance = new RoomErrorAction();

  private RoomErrorAction() {
  }

  public static fdx getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleRoomError((Throwable) throwable);
  }
}
