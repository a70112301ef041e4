/*
 * A single shared, stateless RxJava Func1 that casts its input to String and returns whatever
 * StringOps.process produces for it.
 */
package unnamed;

import rx.functions.Func1;

final class GetInstanceMapper implements Func1 {

    private static final GetInstanceMapper INSTANCE = new GetInstanceMapper();

    private GetInstanceMapper() {
        // do nothing
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return StringOps.process((String) input);
    }
}
