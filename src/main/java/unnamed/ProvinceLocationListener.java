/*
 * Connects an UpdateProvinceService to LocationHelper's LocationListener2 callback. Each
 * onLocation hands the fix to UpdateProvinceService.deliverLocation together with that service.
 * Each create call returns a new listener.
 */
package unnamed;

import android.location.Location;

import org.evriro.android.services.UpdateProvinceService;

/**
 * Hands each location fix to the province updater service.
 */
public final class ProvinceLocationListener implements LocationHelper.LocationListener2 {
    private final UpdateProvinceService service;

    private ProvinceLocationListener(UpdateProvinceService service) {
        this.service = service;
    }

    public static LocationHelper.LocationListener2 create(UpdateProvinceService service) {
        return new ProvinceLocationListener(service);
    }

    @Override
    public void onLocation(Location location) {
        // The fix is passed on unchanged; nothing here filters it by accuracy or age.
        UpdateProvinceService.deliverLocation(service, location);
    }
}
