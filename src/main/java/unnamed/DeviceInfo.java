package unnamed;

import android.os.Build;

/**
 * The device's name as the API requests report it: maker and model, e.g. "samsung SM-G930F",
 * or the model alone when it already starts with the maker's name.
 */
public final class DeviceInfo {

    private DeviceInfo() {}

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model.toLowerCase().startsWith(manufacturer.toLowerCase()) ? model : manufacturer + " " + model;
    }
}
