/*
 * Version thresholds: 4 and above counts as new format and 1 and below as old, so 2 and 3 are
 * neither.
 */
package unnamed;

public class RangeChecks {

    public static boolean isNewFormat(int version) {
        return 4 <= version;
    }

    public static boolean isOldFormat(int version) {
        return version <= 1;
    }

}
