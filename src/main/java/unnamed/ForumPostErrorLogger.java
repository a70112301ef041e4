/*
 * A shared, stateless error callback that logs the Throwable it receives through
 * Logger.logThrowable; loadGallery uses it, so gallery failures are only logged.
 */
package unnamed;

import rx.functions.Action1;

final class ForumPostErrorLogger implements Action1 {
    private static final ForumPostErrorLogger INSTANCE = new ForumPostErrorLogger();

    private ForumPostErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object error) {
        Logger.logThrowable((Throwable)error);
    }
}
