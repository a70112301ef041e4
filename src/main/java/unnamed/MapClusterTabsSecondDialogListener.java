/*
 * Dialog button listener that sends the fragment captured by create, the dialog and the clicked
 * button's which value to MapClusterMarkerTabsFragment.cancelLocationChange, so the static handler
 * knows which fragment the dialog belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsSecondDialogListener implements DialogInterface.OnClickListener {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsSecondDialogListener(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static DialogInterface.OnClickListener create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsSecondDialogListener(mapClusterMarkerTabsFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MapClusterMarkerTabsFragment.cancelLocationChange(this.fragment, dialogInterface, which);
    }
}
