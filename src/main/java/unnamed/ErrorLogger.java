package unnamed;

import rx.functions.Action1;

/**
 * Error end of a background stream: the error is logged.
 */
public final class ErrorLogger implements Action1<Throwable> {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logThrowable(throwable);
    }
}
