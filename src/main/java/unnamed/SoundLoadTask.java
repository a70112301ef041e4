/*
 * Wraps a SoundPlayer and calls its loadSounds when run; the SoundPlayer constructor passes it to
 * a new Thread.
 */
package unnamed;

// load sounds on separate thread
final class SoundLoadTask implements Runnable {
  private final SoundPlayer owner;

  private SoundLoadTask(final SoundPlayer owner) {
    this.owner = owner;
  }

  public static Runnable create(final SoundPlayer owner) {
    return new SoundLoadTask(owner);
  }

  @Override 
  public void run() {
    owner.loadSounds();
  }
}
