/*
 * Connects a SwipeRefreshLayout refresh gesture to RankingDinasFragment.reloadFragment for the
 * fragment held here.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.ui.fragments.ranking.RankingDinasFragment;

public final class RankingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RankingDinasFragment fragment;

    private RankingRefreshListener(RankingDinasFragment rankingDinasFragment) {
        this.fragment = rankingDinasFragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment.
     */
    public static SwipeRefreshLayout.OnRefreshListener bind(RankingDinasFragment rankingDinasFragment) {
        return new RankingRefreshListener(rankingDinasFragment);
    }

    @Override
    public void onRefresh() {
        // Runs once for each refresh gesture.
        RankingDinasFragment.reloadFragment(this.fragment);
    }
}
