package unnamed;

import android.app.Service;

import rx.functions.Action0;

/**
 * Stops the service once its work has ended, with or without error.
 */
public final class StopServiceAction implements Action0 {
    private final Service service;

    private StopServiceAction(Service service) {
        this.service = service;
    }

    public static StopServiceAction create(Service service) {
        return new StopServiceAction(service);
    }

    @Override
    public void call() {
        service.stopSelf();
    }
}
