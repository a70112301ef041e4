package unnamed;

/**
 * Logs media-store query failures. Nothing is shown to the view.
 */
final class ForumPostErrorLogger implements fdx {
    private static final ForumPostErrorLogger INSTANCE = new ForumPostErrorLogger();

    private ForumPostErrorLogger() {
    }

    public static fdx getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object error) {
        Logger.logThrowable((Throwable)error);
    }
}
