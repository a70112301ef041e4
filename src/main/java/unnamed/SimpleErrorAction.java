package unnamed;

/**
 * Stateless shared instance that forwards group creation failures to handleSimpleError.
 */
final class SimpleErrorAction implements fdx {
  private static final SimpleErrorAction instance = new SimpleErrorAction();

  private SimpleErrorAction() {
  }

  public static fdx getInstance() {
    return instance;
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleSimpleError((Throwable) throwable);
  }
}
