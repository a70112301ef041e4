/*
 * Small null-tolerant helpers for Boolean, collection and list values.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class ValueUtils {
    public static int ifNotEqual(int value, int filter, int filtered) {
        return value != filter ? filter : filtered;
    }

    public static boolean isTrue(Boolean value) {
        // Null counts as not true, while isFalse treats null as false, so exactly one of the two
        // returns true for any input.
        return value != null && value;
    }

    public static boolean isFalse(Boolean value) {
        return value == null || !value;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static <T> T firstOrNull(List<T> list) {
        // A null or empty list gives null; otherwise the first element, which may itself be null.
        return isEmpty(list) ? null : list.get(0);
    }
}
