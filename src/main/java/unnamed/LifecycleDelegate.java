package unnamed;

import android.os.Bundle;

/**
 * The activity lifecycle steps an MVP activity forwards, after calling super, to its delegate.
 */
public interface LifecycleDelegate {

    void onCreate(Bundle savedInstanceState);

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onRestart();

    void onContentChanged();

    void onPostCreate(Bundle savedInstanceState);

    Object onRetainInstance();
}
