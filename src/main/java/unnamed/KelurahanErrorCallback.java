package unnamed;

/**
 * Forwards a kelurahan room failure, so the listener receives null.
 */
final class KelurahanErrorCallback implements fdx {
  private final EventHandler listener;

  private KelurahanErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KelurahanErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKelurahanError(listener, (Throwable) throwable);
  }
}
