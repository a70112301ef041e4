package unnamed;

import android.location.Location;


import org.evriro.android.ui.fragments.ranking.RankingDinasFragment;

/**
 * Stateless shared mapper that returns checkLocation's result for each Location; the cast fails on
 * any other type.
 */
public final class RankingLocationMapper implements Transformer {
    private static final RankingLocationMapper INSTANCE = new RankingLocationMapper();

    private RankingLocationMapper() {
    }

    public static Transformer instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return RankingDinasFragment.checkLocation((Location) obj);
    }
}
