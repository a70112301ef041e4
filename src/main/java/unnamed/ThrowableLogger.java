/*
 * Shared stateless RxJava action that logs each received Throwable through Logger.logThrowable;
 * any other input fails the cast.
 */
package unnamed;

import rx.functions.Action1;

public final class ThrowableLogger implements Action1 {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
