package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Activity MVP delegate: on create the presenter kept over a configuration change is taken back,
 * or the host makes one, and it gets the view; on destroy it loses the view, told whether it is
 * kept. The presenter is what the activity keeps while it is being recreated.
 */
public class LifecycleDelegateImpl<V extends BaseView, P extends MvpPresenter<V>> implements LifecycleDelegate {

    private final MvpHost<V, P> host;

    public LifecycleDelegateImpl(MvpHost<V, P> host) {
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    @Override public void onCreate(Bundle savedInstanceState) {
        P presenter = null;
        if (host instanceof FragmentActivity) {
            presenter = (P) ((FragmentActivity) host).getLastCustomNonConfigurationInstance();
        }
        if (presenter == null) {
            presenter = host.getComponent();
        }
        if (presenter == null) {
            throw new NullPointerException("Presenter is null! Do you return null in getComponent()?");
        }
        host.setPresenter(presenter);
        presenter.attachView(host.getMvpView());
    }

    @Override public void onDestroy() {
        P presenter = host.getPresenter();
        if (presenter != null) {
            presenter.detachView(host.isRetainingInstance());
        }
    }

    @Override public Object onRetainInstance() {
        return host.isRetainingInstance() ? host.getPresenter() : null;
    }

    @Override public void onSaveInstanceState(Bundle outState) { }

    @Override public void onPause() { }

    @Override public void onResume() { }

    @Override public void onStart() { }

    @Override public void onStop() { }

    @Override public void onRestart() { }

    @Override public void onContentChanged() { }

    @Override public void onPostCreate(Bundle savedInstanceState) { }
}
