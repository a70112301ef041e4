/*
 * A shared, stateless action that logs a received Throwable through Logger.logThrowable;
 * notifyFailure passes it as the error callback of its view subscription.
 */
package unnamed;

import rx.functions.Action1;

final class ForumPostErrorLoggerAction implements Action1 {
    private static final ForumPostErrorLoggerAction INSTANCE = new ForumPostErrorLoggerAction();

    private ForumPostErrorLoggerAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object error) {
        Logger.logThrowable((Throwable)error);
    }
}
