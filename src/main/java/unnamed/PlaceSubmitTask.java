package unnamed;

import android.location.Location;

import org.evriro.android.features.social.AddNewPlaceAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;

/**
 * The location fix asked for when a category is tapped on the new-place screen: the screen then
 * submits the place with its title and category, or says no location was found.
 */
public final class PlaceSubmitTask implements FeedViewState.LocationListener2 {
    private final AddNewPlaceAct activity;
    private final String title;
    private final Region region;
    private final LoadingDialog dialog;

    private PlaceSubmitTask(AddNewPlaceAct activity, String title, Region region, LoadingDialog dialog) {
        this.activity = activity;
        this.title = title;
        this.region = region;
        this.dialog = dialog;
    }

    public static FeedViewState.LocationListener2 create(AddNewPlaceAct activity, String title, Region region, LoadingDialog dialog) {
        return new PlaceSubmitTask(activity, title, region, dialog);
    }

    @Override
    public void onLocation(Location location) {
        AddNewPlaceAct.callSubmitPlace(activity, title, region, dialog, location);
    }
}
