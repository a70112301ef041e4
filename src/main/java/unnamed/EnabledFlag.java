package unnamed;

/**
 * @description: Small class indicating enable toggle
 */
public class EnabledFlag {
  boolean enabled;

  public EnabledFlag(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
