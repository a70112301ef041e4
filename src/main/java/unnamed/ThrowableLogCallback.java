/*
 * A single shared RxJava Action1 that casts each received value to Throwable and logs it through
 * Logger.logThrowable; non-Throwable values throw ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

final class ThrowableLogCallback implements Action1 {

    private static final ThrowableLogCallback INSTANCE = new ThrowableLogCallback();

    private ThrowableLogCallback() {
        // do nothing
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
