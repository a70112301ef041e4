package unnamed;

import android.view.View;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Click listener of the profile toolbar's more button: opens the settings through
 * MainActivity.proxyOpenSettings.
 */
public final class MainViewClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.proxyOpenSettings(activity, view);
    }
}
