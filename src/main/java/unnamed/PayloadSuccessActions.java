/*
 * Wraps a GcmIntentService as an RxJava Action1, so a payload stream's success callback can call
 * the service's static showNotificationFor with that instance. Each create call returns a new
 * wrapper.
 */
package unnamed;

import org.evriro.android.gcm.GcmIntentService;
import org.evriro.android.model.realm.NotificationRealm;

import rx.functions.Action1;

/**
 * Shows each notification of GcmIntentService's payload stream through that service.
 */
public final class PayloadSuccessActions implements Action1<NotificationRealm> {
    /**
     * Set once at construction and passed on every call.
     */
    private final GcmIntentService service;

    private PayloadSuccessActions(GcmIntentService service) {
        this.service = service;
    }

    public static Action1<NotificationRealm> create(GcmIntentService service) {
        return new PayloadSuccessActions(service);
    }

    @Override
    public void call(NotificationRealm notification) {
        // The static method needs the service passed in, because this wrapper is a separate class
        // and not the service itself.
        GcmIntentService.showNotificationFor(service, notification);
    }
}
