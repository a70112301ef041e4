package unnamed;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds the attached view weakly, so a presenter kept across a screen's
 * recreation never keeps the old screen alive; getView() is null while no view is attached.
 */
public abstract class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
