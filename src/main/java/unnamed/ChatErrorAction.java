/*
 * Shared, stateless error handler for startChat's room lookup. It casts the failure to Throwable
 * and forwards it to ChatHelper.handleChatError.
 */
package unnamed;

import rx.functions.Action1;

final class ChatErrorAction implements Action1 {
  private static final ChatErrorAction instance = new ChatErrorAction();

  private ChatErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleChatError((Throwable) throwable);
  }
}
