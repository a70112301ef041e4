package unnamed;

/**
 * Stateless, so one instance is shared; each value must be a Throwable or the cast fails.
 */
public final class ThrowableLogger implements fdx {

    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static fdx instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        Logger.logThrowable((Throwable) value);
    }
}
