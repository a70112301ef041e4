package unnamed;

/**
 * Stateless shared instance that forwards startChatByUserId failures to handleUserError.
 */
final class UserErrorAction implements fdx {
  private static final UserErrorAction instance = new UserErrorAction();

  private UserErrorAction() {
  }

  public static fdx getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleUserError((Throwable) throwable);
  }
}
