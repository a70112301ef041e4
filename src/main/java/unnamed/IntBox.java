/*
 * Immutable holder of one int; of is a static shortcut for the constructor.
 */
package unnamed;

public class IntBox {
  private final int value;

  public static IntBox of(int value) {
    return new IntBox(value);
  }

  public IntBox(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
