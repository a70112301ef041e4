/*
 * Immutable holder of a single int set at construction.
 */
package unnamed;

public class IntValue {
  private final int value;

  public IntValue(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
