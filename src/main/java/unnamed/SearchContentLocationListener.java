/*
 * Adapts FeedViewState.LocationListener2 to SearchContentFragment. It keeps the fragment given to
 * create and forwards every reported Location, together with that fragment, to
 * SearchContentFragment's static onLocation.
 */
package unnamed;

import android.location.Location;

import org.evriro.android.features.search.SearchContentFragment;

public final class SearchContentLocationListener implements FeedViewState.LocationListener2 {
    private final SearchContentFragment fragment;

    private SearchContentLocationListener(SearchContentFragment fragment) {
        this.fragment = fragment;
    }

    public static FeedViewState.LocationListener2 create(SearchContentFragment fragment) {
        return new SearchContentLocationListener(fragment);
    }

    @Override
    public void onLocation(Location location) {
        SearchContentFragment.onLocation(fragment, location);
    }
}
