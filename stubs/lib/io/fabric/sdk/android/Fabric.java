package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Stands in for Fabric: the one-time start of the app's Fabric kits. The first call keeps its kits;
 * later calls return the same instance. No Fabric server is reachable here, so the kits report
 * nothing.
 */
public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(Kit[] kits) {
        this.kits = Arrays.asList(kits);
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
