package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a value that may be null.
 */
public class Nullable<T> {

    private T value;

    private Nullable(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }

    /**
     * Creates {@link Nullable}
     * @return {@link Nullable}
     */
    public static <T> Nullable<T> of(T value) {
        return new Nullable<>(value);
    }

    /**
     * Create {@link List} of {@link Nullable}
     */
    public static <T> List<Nullable<T>> ofList(List<T> list) {
        List<Nullable<T>> nullableList = new ArrayList<>();
        for (T item: list) {
            nullableList.add(of(item));
        }
        return nullableList;
    }

    /**
     * Creates empty {@link Nullable}
     */
    public static <T> Nullable<T> empty() {
        return new Nullable<>(null);
    }

}
