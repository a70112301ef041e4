/*
 * A stateless RxJava Func1 that maps each Location through RankingDinasFragment.checkLocation and
 * returns that method's result.
 */
package unnamed;

import rx.functions.Func1;
import android.location.Location;


import org.evriro.android.ui.fragments.ranking.RankingDinasFragment;

public final class RankingLocationMapper implements Func1 {
    /**
     * A single shared instance is enough, because the mapper holds no fields.
     */
    private static final RankingLocationMapper INSTANCE = new RankingLocationMapper();

    private RankingLocationMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object location) {
        return RankingDinasFragment.checkLocation((Location) location);
    }
}
