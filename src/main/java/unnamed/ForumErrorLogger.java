package unnamed;

/**
 * Shared error callback. It only logs the throwable and never rethrows it.
 */
public final class ForumErrorLogger implements fdx<Throwable> {
    private static final ForumErrorLogger instance = new ForumErrorLogger();

    private ForumErrorLogger() {
        super();
    }

    public static fdx<Throwable> getInstance() {
        return instance;
    }

    @Override public void call(Throwable throwable) {
        Logger.logThrowable(throwable);
    }
}
