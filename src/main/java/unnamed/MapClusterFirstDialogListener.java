/*
 * Dialog button listener that passes the fragment captured by create, the dialog and the clicked
 * button's which value to MapClusterMarkerFragment.handleFirstDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterFirstDialogListener implements DialogInterface.OnClickListener {

    private final MapClusterMarkerFragment fragment;

    private MapClusterFirstDialogListener(MapClusterMarkerFragment mapClusterMarkerFragment) {
        fragment = mapClusterMarkerFragment;
    }

    public static DialogInterface.OnClickListener create(MapClusterMarkerFragment mapClusterMarkerFragment) {
        return new MapClusterFirstDialogListener(mapClusterMarkerFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MapClusterMarkerFragment.handleFirstDialogClick(this.fragment, dialogInterface, which);
    }
}
