/*
 * Location listener bound to one LocationSubscriber that forwards each location, together with
 * that subscriber, to LocationHelper.notifyLocation; instances come only from create.
 */
package unnamed;

import android.location.Location;

final class LocationUpdateListener implements LocationHelper.LocationListener2 {

    private final LocationSubscriber subscriber;

    private LocationUpdateListener(LocationSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static LocationHelper.LocationListener2 create(LocationSubscriber subscriber) {
        return new LocationUpdateListener(subscriber);
    }

    @Override
    public void onLocation(Location location) {
        LocationHelper.notifyLocation(subscriber, location);
    }
}
