package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The fragment lifecycle steps an MVP fragment forwards, after calling super, to its delegate.
 */
public interface MvpDelegate<V extends BaseView, P extends MvpPresenter<V>> {

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onViewCreated(View view, Bundle savedInstanceState);

    void onDestroyView();

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onActivityCreated(Bundle savedInstanceState);

    void onAttach(Activity activity);

    void onDetach();

    void onSaveInstanceState(Bundle outState);
}
