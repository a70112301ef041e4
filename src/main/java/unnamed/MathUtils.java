/*
 * Clamp helpers for float and int that return min below the range, max above it, and the value
 * otherwise.
 */
package unnamed;

/**
 * @description: Math utility class
 */
public class MathUtils {
  public static float clamp(float v, float min, float max) {
    if (v < min) return min;
    if (v > max) return max;
    return v;
  }

  public static int clamp(int v, int min, int max) {
    if (v < min) return min;
    if (v > max) return max;
    return v;
  }
}
