package unnamed;

/**
 * Stateless shared instance that forwards startGroupChatById failures to handleGroupError.
 */
final class GroupErrorAction implements fdx {
  private static final GroupErrorAction instance = new GroupErrorAction();

  private GroupErrorAction() {
  }

  public static fdx getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleGroupError((Throwable) throwable);
  }
}
