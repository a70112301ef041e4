/*
 * Builds a new NotificationComponent for a context; each call gets its own presenter and adapter,
 * unshared with earlier components.
 */
package unnamed;

import android.content.Context;

public class NotificationComponentFactory {

	public static NotificationComponent create( Context context ) {
		return DaggerNotificationComponent.builder()
		                                  .module( new NotificationModule( context ) )
		                                  .build();
	}
}
