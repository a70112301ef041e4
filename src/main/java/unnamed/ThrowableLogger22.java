/*
 * An RxJava Action1 with no state that passes every emitted Throwable to Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;


public final class ThrowableLogger22 implements Action1 {
    private static final ThrowableLogger22 INSTANCE = new ThrowableLogger22();

    private ThrowableLogger22() {
    }

    /**
     * Every caller gets the same instance.
     */
    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logThrowable((Throwable) throwable);
    }
}
