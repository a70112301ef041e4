package unnamed;

import rx.functions.Action1;

/**
 * Error end of the report text watcher: the error is logged.
 */
public final class DescriptionErrorAction implements Action1<Throwable> {

    public static Action1<Throwable> create() {
        return new DescriptionErrorAction();
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logThrowable(throwable);
    }
}
