/*
 * An action used after a successful save: for the attached view it calls updateView, which shows
 * the ad area according to canPost together with the last loaded ad details.
 */
package unnamed;

import rx.functions.Action1;

final class ForumPostViewUpdater implements Action1 {
    private final ForumPostPresenter presenter;

    private ForumPostViewUpdater(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ForumPostPresenter presenter) {
        return new ForumPostViewUpdater(presenter);
    }

    @Override
    public void call(java.lang.Object view) {
        presenter.updateView((ResultListener)view);
    }
}
