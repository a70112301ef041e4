package unnamed;

/**
 * Forwards a city leave failure, so the listener receives null and it is logged.
 */
final class LeaveCityErrorCallback implements fdx {
  private final EventHandler listener;

  private LeaveCityErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new LeaveCityErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.notifyLeaveCityError(listener, (Throwable) throwable);
  }
}
