package unnamed;

/**
 * Passes the emitted room to notifyKelurahanChat. Any non-room value fails the cast.
 */
final class KelurahanSuccessCallback implements fdx {
  private final EventHandler listener;

  private KelurahanSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KelurahanSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKelurahanChat(listener, (byo) chatRoom);
  }
}
