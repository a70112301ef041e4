/*
 * Argument guards that return their input unchanged when it passes, so a call can wrap an
 * expression inline. Failing input throws instead: for example, checkNonNegative(0) returns 0,
 * while checkNonNegative(-1) throws IllegalArgumentException.
 */
package unnamed;

public class Preconditions {
   public static <T> T checkNotNull(T reference) {
      if (reference == null) {
         throw new NullPointerException();
      }
      return reference;
   }

   public static <T> T checkNotNull(T reference, Object errorMessage) {
      if (reference == null) {
         throw new NullPointerException(String.valueOf(errorMessage));
      }
      return reference;
   }

   public static int checkNonNegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
      return value;
   }
}
