/*
 * A stateless RxJava Action1 that logs each Throwable it receives through Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;


public final class ThrowableLogger3 implements Action1 {
    private static final ThrowableLogger3 INSTANCE = new ThrowableLogger3();

    private ThrowableLogger3() {
    }

    /**
     * Returns the one shared instance.
     */
    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logThrowable((Throwable) throwable);
    }
}
