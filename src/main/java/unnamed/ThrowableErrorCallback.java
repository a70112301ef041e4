/*
 * Shared RxJava Action1 that casts each received value to Throwable and passes it to boc.a; values
 * of other types throw ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

public final class ThrowableErrorCallback implements Action1 {
    private static final ThrowableErrorCallback instance = new ThrowableErrorCallback();

    private ThrowableErrorCallback() {}

    public static Action1 getInstance() {
        return instance;
    }

    @Override public void call(Object throwable) {
        boc.a((Throwable) throwable);
    }
}
