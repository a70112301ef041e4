package unnamed;

/**
 * @description: A wrapper for telling whether an object is active
 */
public class ActiveFlag {
  boolean active;

  public ActiveFlag(boolean active) {
    this.active = active;
  }

  public boolean getActive() {
    return active;
  }
}
