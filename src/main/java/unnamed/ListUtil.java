package unnamed;

import java.util.ArrayList;
import java.util.List;

/** List helpers. */
public class ListUtil {
    /** Each item wrapped as a present Nullable, in order; null gives an empty list. */
    public static <T> List<Nullable<T>> ofList(List<T> items) {
        List<Nullable<T>> result = new ArrayList<>();
        if (items != null) for (T item : items) result.add(Nullable.of(item));
        return result;
    }
}
