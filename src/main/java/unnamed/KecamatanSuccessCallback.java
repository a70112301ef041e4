package unnamed;

/**
 * Passes the emitted kecamatan room to notifyKecamatanChat. Any non-room value fails the cast.
 */
final class KecamatanSuccessCallback implements fdx {
  private final EventHandler listener;

  private KecamatanSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KecamatanSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKecamatanChat(listener, (byo) chatRoom);
  }
}
