/*
 * Notification view: receives lists via ApiCallback, opens one notification, shows an empty state.
 */
package unnamed;

import java.util.List;

public interface NotificationView extends ApiCallback<List<Notification>> {
	void showNotification( Notification notification );

	void showEmpty();
}
