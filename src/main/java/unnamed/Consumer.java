package unnamed;

import rx.functions.Action1;

/**
 * A callback that takes one value, e.g. a request's result or its error; usable wherever RxJava
 * subscribes an Action1.
 */
public interface Consumer<T> extends Action1<T> {
}
