/*
 * Single shared error subscriber for startGroupChatById. It casts the failure to Throwable and
 * passes it to ChatHelper.handleGroupError.
 */
package unnamed;

import rx.functions.Action1;

final class GroupErrorAction implements Action1 {
  private static final GroupErrorAction instance = new GroupErrorAction();

  private GroupErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleGroupError((Throwable) throwable);
  }
}
