/*
 * Wraps an EventHandler as an RxJava Action1 that casts each emitted value to BaseResponse and
 * forwards it to onEvent; other types throw ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

final class EventDispatcher implements Action1 {

    private final EventHandler listener;

    private EventDispatcher(EventHandler listener) {
        this.listener = listener;
    }

    public static Action1 create(EventHandler listener) {
        return new EventDispatcher(listener);
    }

    @Override
    public void call(Object value) {
        listener.onEvent((BaseResponse) value);
    }
}
