/*
 * A subscriber action that stores each native ad details value it receives on the bound presenter
 * through setAdDetails; in refresh it runs only for values that passed the non-null filter.
 */
package unnamed;

import rx.functions.Action1;
import com.startapp.android.publish.nativead.NativeAdDetails;

final class ForumPostAdDetailsSetter implements Action1 {
    private final ForumPostPresenter presenter;

    private ForumPostAdDetailsSetter(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ForumPostPresenter presenter) {
        return new ForumPostAdDetailsSetter(presenter);
    }

    @Override
    public void call(java.lang.Object details) {
        presenter.setAdDetails((NativeAdDetails)details);
    }
}
