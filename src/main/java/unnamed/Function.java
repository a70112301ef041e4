package unnamed;

import rx.functions.Func1;

/**
 * Turns one value into another (apply); usable wherever RxJava takes a Func1, e.g. map or filter.
 */
public interface Function<T, R> extends Func1<T, R> {

    R apply(T value);

    @Override
    default R call(T value) {
        return apply(value);
    }
}
