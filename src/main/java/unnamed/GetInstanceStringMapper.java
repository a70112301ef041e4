/*
 * A single shared, stateless RxJava Func1 that casts its input to String and returns the result of
 * StringOpsAlt.process for it.
 */
package unnamed;

import rx.functions.Func1;

final class GetInstanceStringMapper implements Func1 {

    private static final GetInstanceStringMapper INSTANCE = new GetInstanceStringMapper();

    private GetInstanceStringMapper() {
        // do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return StringOpsAlt.process((String) input);
    }
}
