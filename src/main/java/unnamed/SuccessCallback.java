package unnamed;

/**
 * Bound to one LocationHelper. Every emitted value must be a LocationSubscriber, or the cast
 * throws.
 */
final class SuccessCallback implements Observable.Action {

    private final LocationHelper helper;

    private SuccessCallback(LocationHelper helper) {
        this.helper = helper;
    }

    public static Observable.Action create(LocationHelper helper) {
        return new SuccessCallback(helper);
    }

    @Override
    public void call(Object value) {
        helper.handleSubscriber((LocationSubscriber) value);
    }
}
