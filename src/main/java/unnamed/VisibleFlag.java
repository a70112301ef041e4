package unnamed;

/**
 * @description: Small class indicating visibility toggle
 */
public class VisibleFlag {
  boolean visible;

  public VisibleFlag(boolean visible) {
    this.visible = visible;
  }

  public boolean getVisible() {
    return visible;
  }
}
