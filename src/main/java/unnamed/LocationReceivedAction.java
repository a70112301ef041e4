/*
 * Holds a report fragment with the chosen hashtags and icons, and when an rx stream delivers a
 * location, passes all four to ReportDescriptionFragment.locationReceivedFor.
 */
package unnamed;

import android.location.Location;

import org.evriro.android.features.report.ReportDescriptionFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * Once a location is known, sends the report with the hashtags and icons chosen.
 */
public final class LocationReceivedAction implements Action1<Location> {
    private final ReportDescriptionFragment fragment;
    /**
     * Raw lists, kept as the caller gave them and passed on unchanged with each location.
     */
    private final List hashtags;
    private final List icons;

    private LocationReceivedAction(ReportDescriptionFragment fragment, List hashtags, List icons) {
        this.fragment = fragment;
        this.hashtags = hashtags;
        this.icons = icons;
    }

    public static Action1<Location> create(ReportDescriptionFragment fragment, List hashtags, List icons) {
        return new LocationReceivedAction(fragment, hashtags, icons);
    }

    @Override
    public void call(Location location) {
        ReportDescriptionFragment.locationReceivedFor(fragment, hashtags, icons, location);
    }
}
