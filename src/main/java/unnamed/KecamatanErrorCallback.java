package unnamed;

/**
 * Forwards a kecamatan room failure, so the listener receives null.
 */
final class KecamatanErrorCallback implements fdx {
  private final EventHandler listener;

  private KecamatanErrorCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KecamatanErrorCallback(listener);
  }

  @Override 
  public void call(Object throwable) {
    ChatHelper.handleKecamatanError(listener, (Throwable) throwable);
  }
}
