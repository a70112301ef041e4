/*
 * Immutable event carrying one boolean set at construction, with no getter.
 */
package unnamed;

public class SocialPostEvent {
  private final boolean flag;

  public SocialPostEvent(boolean flag) {
    this.flag = flag;
  }
}
