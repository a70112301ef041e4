/*
 * Five admin levels, whose integer codes are decoded by fromCode.
 */
package unnamed;

public enum AdminLevel {
    KELURAHAN,
    DINAS,
    KECAMATAN,
    KOTAMADYA,
    STAFF;

    /**
     * Codes differ from ordinals: code 3 gives DINAS, whose ordinal is 1, and any code outside 0
     * to 3, negative ones included, gives STAFF.
     */
    public static AdminLevel fromCode(int i) {
        switch (i) {
            case 0:
                return KELURAHAN;
            case 1:
                return KECAMATAN;
            case 2:
                return KOTAMADYA;
            case 3:
                return DINAS;
            default:
                return STAFF;
        }
    }
}
