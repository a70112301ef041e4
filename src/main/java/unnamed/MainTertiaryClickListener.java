package unnamed;

import android.view.View;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Click listener of the profile toolbar's invite button: opens the invite screen through
 * MainActivity.proxyOpenInvite.
 */
public final class MainTertiaryClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainTertiaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainTertiaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.proxyOpenInvite(activity, view);
    }
}
