/*
 * A single shared, stateless RxJava Func1 that casts its input to Throwable and returns the value
 * StringOpsAlt.processError derives from that error.
 */
package unnamed;

import rx.functions.Func1;

final class GetInstanceThrowableMapperAlt implements Func1 {

    private static final GetInstanceThrowableMapperAlt INSTANCE = new GetInstanceThrowableMapperAlt();

    private GetInstanceThrowableMapperAlt() {
        // do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return StringOpsAlt.processError((Throwable) input);
    }
}
