/*
 * Shared stateless RxJava action that casts each value to Throwable and logs it through
 * Logger.logThrowable; any other input fails the cast.
 */
package unnamed;

import rx.functions.Action1;

public final class MapClusterTabsErrorConsumer implements Action1 {

    private static final MapClusterTabsErrorConsumer INSTANCE = new MapClusterTabsErrorConsumer();

    private MapClusterTabsErrorConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
