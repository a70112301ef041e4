/*
 * Forwards each view click to MapClusterMarkerTabsFragment.openImageDetailFor, passing the
 * fragment captured by create and the clicked view, so the static handler works on the right
 * instance.
 */
package unnamed;

import android.view.View;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsClickListener implements View.OnClickListener {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsClickListener(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static View.OnClickListener create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsClickListener(mapClusterMarkerTabsFragment);
    }

    @Override
    public void onClick(View view) {
        MapClusterMarkerTabsFragment.openImageDetailFor(this.fragment, view);
    }
}
