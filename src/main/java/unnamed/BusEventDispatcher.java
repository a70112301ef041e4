/*
 * Adapts an EventHandler to an RxJava Action1: each emitted value is cast to
 * ForumRepository.LikeResponse and passed to onEvent, so a value of another type throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

final class BusEventDispatcher implements Action1 {

    private final EventHandler listener;

    private BusEventDispatcher(EventHandler listener) {
        this.listener = listener;
    }

    public static Action1 create(EventHandler listener) {
        return new BusEventDispatcher(listener);
    }

    @Override
    public void call(Object value) {
        listener.onEvent((ForumRepository.LikeResponse) value);
    }
}
