package unnamed;

/**
 * Stateless shared instance that forwards startChat failures to handleChatError.
 */
final class ChatErrorAction implements fdx {
  private static final ChatErrorAction instance = new ChatErrorAction();

  private ChatErrorAction() {
  }

  public static fdx getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleChatError((Throwable) throwable);
  }
}
