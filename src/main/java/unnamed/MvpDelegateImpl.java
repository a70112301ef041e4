package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Fragment MVP delegate: the presenter is made (or reused) and gets the view once the fragment's
 * view exists, and loses it when that view is destroyed. The other steps need nothing.
 */
public class MvpDelegateImpl<V extends BaseView, P extends MvpPresenter<V>> extends BaseMvpDelegate<V, P>
        implements MvpDelegate<V, P> {

    public MvpDelegateImpl(MvpCallback<V, P> callback) {
        super(callback);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        attach();
    }

    @Override public void onDestroyView() {
        detach();
    }

    @Override public void onCreate(Bundle savedInstanceState) { }

    @Override public void onDestroy() { }

    @Override public void onPause() { }

    @Override public void onResume() { }

    @Override public void onStart() { }

    @Override public void onStop() { }

    @Override public void onActivityCreated(Bundle savedInstanceState) { }

    @Override public void onAttach(Activity activity) { }

    @Override public void onDetach() { }

    @Override public void onSaveInstanceState(Bundle outState) { }
}
