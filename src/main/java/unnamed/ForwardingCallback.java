/*
 * Wraps a ForumPostPresenterSubscriber as an Rx Action1. Each emitted item is cast to
 * ResultListener and passed to onResult, so an item of another type throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;


final class ForwardingCallback implements Action1 {

    private final ForumPostPresenterSubscriber listener;

    private ForwardingCallback(final ForumPostPresenterSubscriber listener) {
        this.listener = listener;
    }

    public static Action1 create(final ForumPostPresenterSubscriber listener) {
        return new ForwardingCallback(listener);
    }

    @Override
    public void call(final Object item) {
        listener.onResult((ResultListener)item);
    }

}
