/*
 * Runnable pairing a NotificationLoader with a raw-typed list; running it passes the stored list,
 * unchanged, to the loader's notifyResult. Instances come only from create.
 */
package unnamed;

import java.util.List;

final class ListDispatchTask implements Runnable {
    private final NotificationApi.NotificationLoader callback;
    private final List items;

    private ListDispatchTask(NotificationApi.NotificationLoader callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    public static Runnable create(NotificationApi.NotificationLoader callback, List items) {
        return new ListDispatchTask(callback, items);
    }

    @Override
    public void run() {
        callback.notifyResult(items);
    }
}
