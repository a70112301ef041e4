package unnamed;

import rx.functions.Action1;

/**
 * Stateless shared instance that forwards startChatByUserId failures to handleUserError.
 */
final class UserErrorAction implements Action1 {
  private static final UserErrorAction instance = new UserErrorAction();

  private UserErrorAction() {
  }

  public static Action1 getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleUserError((Throwable) throwable);
  }
}
