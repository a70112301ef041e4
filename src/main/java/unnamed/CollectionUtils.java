package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Null-safe checks on the lists and flags that parsed models carry (either may be missing).
 */
public final class CollectionUtils {

    private CollectionUtils() {}

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> T firstOrNull(List<T> list) {
        return isEmpty(list) ? null : list.get(0);
    }

    /** A missing flag is not true. */
    public static boolean isTrue(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }

    /** A missing flag counts as false. */
    public static boolean isFalse(Boolean flag) {
        return !isTrue(flag);
    }
}
