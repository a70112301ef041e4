/*
 * Runnable holding only a NotificationLoader; running it calls notifyFailure, the failure
 * counterpart of ListDispatchTask, which delivers a list through notifyResult.
 */
package unnamed;

final class VoidDispatchTask implements Runnable {
    private final NotificationApi.NotificationLoader callback;

    private VoidDispatchTask(NotificationApi.NotificationLoader callback) {
        this.callback = callback;
    }

    public static Runnable create(NotificationApi.NotificationLoader callback) {
        return new VoidDispatchTask(callback);
    }

    @Override
    public void run() {
        callback.notifyFailure();
    }
}
