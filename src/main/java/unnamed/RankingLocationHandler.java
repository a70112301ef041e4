/*
 * An RxJava Action1 that passes each emitted Location, with the bound RankingDinasFragment, to
 * RankingDinasFragment.deliverLocation.
 */
package unnamed;

import rx.functions.Action1;

import android.location.Location;


import org.evriro.android.ui.fragments.ranking.RankingDinasFragment;

public final class RankingLocationHandler implements Action1 {
    private final RankingDinasFragment fragment;

    private RankingLocationHandler(RankingDinasFragment rankingDinasFragment) {
        this.fragment = rankingDinasFragment;
    }

    public static Action1 bind(RankingDinasFragment rankingDinasFragment) {
        return new RankingLocationHandler(rankingDinasFragment);
    }

    @Override
    public void call(Object location) {
        // The emission is cast to Location, so a value of another type throws ClassCastException
        // here.
        RankingDinasFragment.deliverLocation(this.fragment, (Location) location);
    }
}
