package unnamed;

import android.location.Location;

import org.evriro.android.ui.fragments.ranking.RankingKelurahanFragment;

import rx.functions.Action1;

/**
 * Receives the location stream of the kelurahan ranking and hands each fix to the fragment it was
 * made for, which then loads the ranking near that place.
 */
public final class LocationSubscriber implements Action1<Location> {

    private final RankingKelurahanFragment fragment;

    private LocationSubscriber(RankingKelurahanFragment fragment) {
        this.fragment = fragment;
    }

    public static LocationSubscriber create(RankingKelurahanFragment fragment) {
        return new LocationSubscriber(fragment);
    }

    @Override
    public void call(Location location) {
        RankingKelurahanFragment.setFragmentLocation(fragment, location);
    }
}
