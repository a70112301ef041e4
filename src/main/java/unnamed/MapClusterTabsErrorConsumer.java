package unnamed;

/**
 * Stateless error sink shared as one instance; each value must be a Throwable.
 */
public final class MapClusterTabsErrorConsumer implements fdx {

    private static final MapClusterTabsErrorConsumer INSTANCE = new MapClusterTabsErrorConsumer();

    private MapClusterTabsErrorConsumer() {
    }

    public static fdx instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
