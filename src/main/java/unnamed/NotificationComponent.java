/*
 * Injection entry points for the three notification fragments; each method fills the given
 * fragment's injected fields, and DaggerNotificationComponent implements it with one members
 * injector per fragment type.
 */
package unnamed;

import org.evriro.android.features.notification.NotificationFragment;
import org.evriro.android.features.notification.NotificationReadFragment;
import org.evriro.android.features.notification.NotificationUnReadFragment;

public interface NotificationComponent {

	void injectNotificationFragment( NotificationFragment fragment );

	void injectNotificationReadFragment( NotificationReadFragment fragment );

	void injectNotificationUnReadFragment( NotificationUnReadFragment fragment );
}
