/*
 * Shared, stateless Rx error callback that hands every error it receives to Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private static final ErrorConsumer instance = new ErrorConsumer();

    private ErrorConsumer() {

    }

    public static Action1 instance() {
        return instance;
    }

    @Override
    public void call(Object x0) {
        // Any value that is not a Throwable throws ClassCastException.
        Logger.logThrowable((Throwable) x0);
    }
}
