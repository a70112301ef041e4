/*
 * OnSubscribe that runs when the Observable is subscribed: it casts the subscriber to
 * LocationSubscriber and passes it to the bound helper's handleSubscriber.
 */
package unnamed;

import rx.Observable;

final class SuccessCallback implements Observable.OnSubscribe {

    private final LocationHelper helper;

    private SuccessCallback(LocationHelper helper) {
        this.helper = helper;
    }

    public static Observable.OnSubscribe create(LocationHelper helper) {
        return new SuccessCallback(helper);
    }

    @Override
    public void call(Object value) {
        helper.handleSubscriber((LocationSubscriber) value);
    }
}
