/*
 * Shared stateless RxJava action that logs each error it receives through Logger.logThrowable; any
 * input that is not a Throwable fails the cast.
 */
package unnamed;

import rx.functions.Action1;

public final class MapClusterErrorConsumer implements Action1 {

    private static final MapClusterErrorConsumer INSTANCE = new MapClusterErrorConsumer();

    private MapClusterErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
