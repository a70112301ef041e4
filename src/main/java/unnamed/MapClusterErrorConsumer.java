package unnamed;

/**
 * Stateless error sink shared as one instance; each value must be a Throwable.
 */
public final class MapClusterErrorConsumer implements fdx {

    private static final MapClusterErrorConsumer INSTANCE = new MapClusterErrorConsumer();

    private MapClusterErrorConsumer() {
    }

    public static fdx instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
