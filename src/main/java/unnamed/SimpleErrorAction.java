/*
 * Shared error subscriber for startGroupChatWithUsers. It forwards the failure to
 * ChatHelper.handleSimpleError, which shows a toast without printing the stack trace.
 */
package unnamed;

import rx.functions.Action1;

final class SimpleErrorAction implements Action1 {
  private static final SimpleErrorAction instance = new SimpleErrorAction();

  private SimpleErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleSimpleError((Throwable) throwable);
  }
}
