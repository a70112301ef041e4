package unnamed;

/**
 * Stateless shared action that logs a Throwable. Other values fail the cast.
 */
final class ForumPostErrorLoggerAction implements fdx {
    private static final ForumPostErrorLoggerAction INSTANCE = new ForumPostErrorLoggerAction();

    private ForumPostErrorLoggerAction() {
    }

    public static fdx getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object error) {
        Logger.logThrowable((Throwable)error);
    }
}
