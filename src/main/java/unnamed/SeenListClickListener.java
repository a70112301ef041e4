package unnamed;

import android.view.View;

import org.evriro.android.ui.dialog.SeenListDialog$1;

/**
 * Forwards view clicks to SeenListDialog$1's static handler along with the callback captured at
 * creation.
 */
public final class SeenListClickListener implements View.OnClickListener {

    private final SeenListDialog$1 dialogCallback;

    private SeenListClickListener(SeenListDialog$1 callback) {
        dialogCallback = callback;
    }

    public static View.OnClickListener create(SeenListDialog$1 callback) {
        return new SeenListClickListener(callback);
    }

    @Override
    public void onClick(View view) {
        SeenListDialog$1.handleClick(this.dialogCallback, view);
    }
}
