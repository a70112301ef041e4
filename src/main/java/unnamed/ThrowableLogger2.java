/*
 * A stateless RxJava Action1 that sends each emitted Throwable to Logger.logThrowable.
 */
package unnamed;

import rx.functions.Action1;


public final class ThrowableLogger2 implements Action1 {
    private static final ThrowableLogger2 INSTANCE = new ThrowableLogger2();

    private ThrowableLogger2() {
    }

    /**
     * Returns the single shared instance.
     */
    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logThrowable((Throwable) throwable);
    }
}
