package unnamed;

import org.evriro.android.gcm.GcmIntentService;
import org.evriro.android.model.realm.NotificationRealm;

import rx.functions.Func1;

/**
 * Filter for GcmIntentService's payload stream: lets through only notifications with an id.
 */
public final class PayloadMapper implements Func1<NotificationRealm, Boolean> {

    public static Func1<NotificationRealm, Boolean> create() {
        return new PayloadMapper();
    }

    @Override
    public Boolean call(NotificationRealm notification) {
        return GcmIntentService.isNotificationValid(notification);
    }
}
