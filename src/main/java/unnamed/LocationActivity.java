package unnamed;

import android.os.Bundle;

/**
 * Base for screens that need the device location: locationManager is built on create, connected
 * while the screen is started, and its location prompt helper is released on destroy.
 */
public class LocationActivity extends BaseActivity2 {

    protected FeedViewState locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationManager = FeedViewState.builder()
                .setDialogHelper(LocationDialogHelper.getInstance(this))
                .build(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        locationManager.connect(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationManager.disconnect(this);
    }

    @Override
    protected void onDestroy() {
        locationManager.getDialogHelper().release(this);
        super.onDestroy();
    }
}
