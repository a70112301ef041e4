package unnamed;

import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

public class NotificationPresenter extends BaseApiPresenter<NotificationView> {

	private final Paginator paginator;
	private final NotificationApi cache;

	public NotificationPresenter( Paginator paginator, NotificationApi cache ) {
		this.paginator = paginator;
		this.cache = cache;
	}

	public void refresh( boolean reload ) {
		loadData( reload, false );
	}

	/**
	 * A refresh that is not loadMore resets paging and shows status 2. With loadMore, loading
	 * continues from the current page. Pages are requested 15 items at a time.
	 */
	public void loadData( boolean refresh, boolean loadMore ) {
		if( refresh && !loadMore ) {
			paginator.reset();
			getView().onStatusChanged( true, 2 );
		}

		cache.loadNotifications( refresh, paginator.getCurrentPage(), 15, new Callback<List<Notification>>() {
			@Override
			public void handle( List<Notification> data, Bundle state ) {
				// Loading status is cleared first, whatever the outcome, errors included.
				notifyStatus( false );

				// A null state also leaves the page unchanged. An empty list shows the empty view;
				// a null list signals an error.
				if( data != null && !data.isEmpty() ) {
					// advance the page only for results that did not come from the cache
					if( state != null && !state.containsKey( "ServiceCons.LoadFromCache" ) )
						paginator.nextPage();
					getView().onResult( data, state );
				} else {
					if( data != null && data.size() == 0 ) getView().showEmpty();
					else if( data == null ) notifyError();
				}
			}
		} );
	}

	public void onNotificationClick( Notification notification ) {
		cache.markRead( notification.getId(), notification.getType() );
		notification.setRead( "1" );
		getView().showNotification( notification );
	}

	public void onScrolledToEnd( ListView list ) {
		if( ListEndChecker.shouldLoadNextPage( list, paginator ) ) {
			getView().onStatusChanged( true, 1 );
			paginator.startLoading();
			// Passing loadMore true skips the reset, so this loads the next page instead of
			// starting over.
			loadData( true, true );
		}
	}
}
