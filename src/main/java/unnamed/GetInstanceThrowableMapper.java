/*
 * A single shared, stateless RxJava Func1 that casts its input to Throwable and returns the value
 * StringOps.processError derives from that error.
 */
package unnamed;

import rx.functions.Func1;

final class GetInstanceThrowableMapper implements Func1 {

    private static final GetInstanceThrowableMapper INSTANCE = new GetInstanceThrowableMapper();

    private GetInstanceThrowableMapper() {
        // do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return StringOps.processError((Throwable) input);
    }
}
