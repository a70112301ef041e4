package unnamed;

import rx.functions.Action1;

/**
 * Logs a payload that could not be read or shown by GcmIntentService.
 */
public final class PayloadErrorActions implements Action1<Throwable> {

    public static Action1<Throwable> create() {
        return new PayloadErrorActions();
    }

    @Override
    public void call(Throwable t) {
        Logger.logThrowable(t);
    }
}
