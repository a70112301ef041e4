package unnamed;

import android.view.View;

import org.evriro.android.ui.activities.MainActivity;

/**
 * Click listener of the profile toolbar's favourite button: opens the user's collection through
 * MainActivity.proxyOpenCollection.
 */
public final class MainSecondaryClickListener implements View.OnClickListener {
    private final MainActivity activity;

    private MainSecondaryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainSecondaryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MainActivity.proxyOpenCollection(activity, view);
    }
}
