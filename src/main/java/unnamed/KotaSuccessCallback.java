package unnamed;

/**
 * Passes the emitted kota room to notifyKotaChat. Any non-room value fails the cast.
 */
final class KotaSuccessCallback implements fdx {
  private final EventHandler listener;

  private KotaSuccessCallback(final EventHandler listener) {
    this.listener = listener;
  }

  public static fdx create(final EventHandler listener) {
    return new KotaSuccessCallback(listener);
  }

  @Override 
  public void call(Object chatRoom) {
    ChatHelper.notifyKotaChat(listener, (byo) chatRoom);
  }
}
