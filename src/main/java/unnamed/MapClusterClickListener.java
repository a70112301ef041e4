/*
 * Forwards view clicks to MapClusterMarkerFragment.handleClick, together with the fragment
 * captured by create, so the static handler knows which instance was clicked.
 */
package unnamed;

import android.view.View;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterClickListener implements View.OnClickListener {

    private final MapClusterMarkerFragment fragment;

    private MapClusterClickListener(MapClusterMarkerFragment mapClusterMarkerFragment) {
        fragment = mapClusterMarkerFragment;
    }

    public static View.OnClickListener create(MapClusterMarkerFragment mapClusterMarkerFragment) {
        return new MapClusterClickListener(mapClusterMarkerFragment);
    }

    @Override
    public void onClick(View view) {
        MapClusterMarkerFragment.handleClick(this.fragment, view);
    }
}
