package unnamed;

import android.view.View;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Click listener of the profile toolbar's shop button: opens the avatar shop through
 * MainActivity.proxyOpenShop.
 */
public final class MainButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainButtonClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.proxyOpenShop(activity, view);
    }
}
