/*
 * An Rx Action1 that passes each value it receives to FeedDetailFragment.directionsResult as a
 * Location.
 */
package unnamed;

import rx.functions.Action1;

import android.location.Location;

import org.evriro.android.features.feed.FeedDetailFragment;

public final class FeedLocationCallback implements Action1 {
	private final FeedDetailFragment fragment;

	private FeedLocationCallback(FeedDetailFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(FeedDetailFragment fragment) {
		return new FeedLocationCallback(fragment);
	}

	@Override
	public void call(Object location) {
		// Action1 is raw here, so nothing is checked at compile time. A non-Location value throws
		// ClassCastException at this cast, while null passes through.
		FeedDetailFragment.directionsResult(fragment, (Location) location);
	}
}
