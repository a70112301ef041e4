package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Editor action listener of the main search field: hands each IME action to
 * MainActivity.proxySearchAction, which runs the search.
 */
public final class MainEditorListener implements TextView.OnEditorActionListener {
    private final MainActivity activity;

    private MainEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(MainActivity activity) {
        return new MainEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return MainActivity.proxySearchAction(activity, view, actionId, event);
    }
}
