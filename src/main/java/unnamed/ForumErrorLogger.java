/*
 * Shared stateless RxJava error callback that passes every Throwable it receives to
 * Logger.logThrowable; getInstance always returns the same object.
 */
package unnamed;

import rx.functions.Action1;

public final class ForumErrorLogger implements Action1<Throwable> {
    private static final ForumErrorLogger instance = new ForumErrorLogger();

    private ForumErrorLogger() {
        super();
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override public void call(Throwable throwable) {
        Logger.logThrowable(throwable);
    }
}
