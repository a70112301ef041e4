/*
 * Drives a presenter's lifecycle for a view through a lazily built PresenterDelegate: attach
 * obtains or creates the presenter and then binds the view, and detach unbinds it.
 */
package unnamed;

public class BaseMvpDelegate<V extends BaseView, P extends MvpPresenter<V>> implements PresenterLifecycle<V, P> {

    protected PresenterDelegate<V, P> delegate;
    protected MvpCallback<V, P> callback;

    public BaseMvpDelegate(MvpCallback<V, P> callback) {
        // Rejected here so a bad callback fails at construction rather than on first attach.
        if (callback == null) {
            throw new NullPointerException("MvpDelegateCallback is null!");
        }
        this.callback = callback;
    }

    protected PresenterDelegate<V, P> getDelegate() {
        if (delegate == null) {
            delegate = new PresenterDelegate<>(callback);
        }

        return delegate;
    }

    @Override
    public void attach() {
        // Order matters: attachView reads the presenter back through callback.getPresenter, so
        // attach must first store one via setPresenter, or attachView throws.
        this.getDelegate().attach();
        this.getDelegate().attachView();
    }

    @Override
    public void detach() {
        this.getDelegate().detachView();
    }
}
