package unnamed;

import android.view.View;

import org.evriro.android.ui.dialog.SeenListHandler;

/**
 * Forwards view clicks to SeenListHandler's static handler along with the callback captured at
 * creation.
 */
public final class SeenListClickListener implements View.OnClickListener {

    private final SeenListHandler dialogCallback;

    private SeenListClickListener(SeenListHandler callback) {
        dialogCallback = callback;
    }

    public static View.OnClickListener create(SeenListHandler callback) {
        return new SeenListClickListener(callback);
    }

    @Override
    public void onClick(View view) {
        SeenListHandler.handleClick(this.dialogCallback, view);
    }
}
