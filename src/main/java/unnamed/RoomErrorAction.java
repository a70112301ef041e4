/*
 * Shared, stateless error subscriber for startChatById. It casts the failure to Throwable and
 * calls ChatHelper.handleRoomError.
 */
package unnamed;

import rx.functions.Action1;

final class RoomErrorAction implements Action1 {
  private static final RoomErrorAction instance = new RoomErrorAction();

  private RoomErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleRoomError((Throwable) throwable);
  }
}
