/*
 * A stateless Rx Action1 that casts each value to Throwable and passes it to Logger.logThrowable.
 * instance() always returns the same single object.
 */
package unnamed;

import rx.functions.Action1;


public final class ThrowableLogCallback2 implements Action1 {

    private static final ThrowableLogCallback2 INSTANCE = new ThrowableLogCallback2();

    private ThrowableLogCallback2() {

    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        Logger.logThrowable((Throwable)throwable);
    }

}
