package unnamed;

/**
 * Forwards a kota room failure, so the listener receives null.
 */
final class KotaErrorCallback implements fdx {
  private final EventHandler listener;

  private KotaErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KotaErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKotaError(listener, (Throwable) throwable);
  }
}
