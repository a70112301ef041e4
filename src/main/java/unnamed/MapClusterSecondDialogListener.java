/*
 * Dialog button listener that passes the fragment captured by create, the dialog and the clicked
 * button's which value to MapClusterMarkerFragment.handleSecondDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterSecondDialogListener implements DialogInterface.OnClickListener {

    private final MapClusterMarkerFragment fragment;

    private MapClusterSecondDialogListener(MapClusterMarkerFragment mapClusterMarkerFragment) {
        fragment = mapClusterMarkerFragment;
    }

    public static DialogInterface.OnClickListener create(MapClusterMarkerFragment mapClusterMarkerFragment) {
        return new MapClusterSecondDialogListener(mapClusterMarkerFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MapClusterMarkerFragment.handleSecondDialogClick(this.fragment, dialogInterface, which);
    }
}
