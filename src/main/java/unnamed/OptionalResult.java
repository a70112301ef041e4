/*
 * Holds a Comment that may be null; empty builds one with null, and isEmpty is true exactly when
 * the value is null.
 */
package unnamed;

public class OptionalResult {
  private final Comment value;

  public OptionalResult(Comment value) {
    this.value = value;
  }

  public Comment getValue() {
    return value;
  }

  public static OptionalResult empty() {
    return new OptionalResult(null);
  }

  public boolean isEmpty() {
    return this.value == null;
  }
}
