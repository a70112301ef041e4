/*
 * Binds a presenter to a view through an MvpCallback that owns both. attach makes sure the
 * callback holds a presenter, and then attachView and detachView forward the view and the retain
 * flag to it. Every step reads the presenter from the callback, so attach has to run before the
 * others.
 */
package unnamed;

class PresenterDelegate<V extends BaseView, P extends MvpPresenter<V>> {
    protected MvpCallback<V, P> callback;

    PresenterDelegate(MvpCallback<V, P> callback) {
        if (callback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }

        this.callback = callback;
    }

    void attach() {
        // An existing presenter is reused, so a retained instance survives reattachment; a new one
        // is created only when none is present.
        P presenter = callback.getPresenter();

        if (presenter == null) {
            presenter = callback.createPresenter();
        }

        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in createPresenter()?");
        }

        // Stored back on the callback even when it was already there, since requirePresenter reads
        // it only from the callback.
        callback.setPresenter(presenter);
    }

    /**
     * Attach presenter's view.
     */
    void attachView() {
        requirePresenter().attachView(callback.getMvpView());
    }

    /**
     * Detach presenter's view.
     */
    void detachView() {
        // The retain flag lets the presenter decide whether to keep its state across this detach.
        requirePresenter().detachView(callback.shouldInstanceBeRetained());
    }

    private P requirePresenter() {
        P presenter = callback.getPresenter();

        if (presenter == null) {
            throw new NullPointerException("Presenter returned from getPresenter() is null");
        }

        return presenter;
    }
}
