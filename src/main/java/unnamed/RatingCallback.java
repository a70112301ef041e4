/*
 * An Rx Action1 that casts each emitted value to Float and passes it with the fragment to
 * submitRatingFor. A value of another type throws ClassCastException, and null goes through as
 * null.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.features.kelurahan.KelurahanGiveRatingDialogFragment;

public final class RatingCallback implements Action1 {

    private final KelurahanGiveRatingDialogFragment fragment;

    private RatingCallback(final KelurahanGiveRatingDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final KelurahanGiveRatingDialogFragment fragment) {
        return new RatingCallback(fragment);
    }

    @Override
    public void call(final Object rating) {
        KelurahanGiveRatingDialogFragment.submitRatingFor(fragment, (Float)rating);
    }

}
