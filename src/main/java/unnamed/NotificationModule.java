/*
 * Supplies notification objects from one stored Context: the cache and adapter are built on the
 * context, the presenter from a given paginator and cache, the paginator from
 * Paginator.createDefault. Each method creates a new object per call.
 */
package unnamed;

import android.content.Context;

import org.evriro.android.adapter.notification.NotificationListAdapter;

public class NotificationModule {

	private final Context context;

	public NotificationModule( Context context ) {
		this.context = context;
	}

	NotificationApi provideCache() {
		return new NotificationApi( context );
	}

	NotificationListAdapter provideAdapter() {
		return new NotificationListAdapter( context );
	}

	NotificationPresenter providePresenter( Paginator paginator, NotificationApi cache ) {
		return new NotificationPresenter( paginator, cache );
	}

	Paginator providePaginator() {
		return Paginator.createDefault();
	}
}
