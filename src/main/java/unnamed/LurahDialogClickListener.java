package unnamed;

import android.view.View;

import org.evriro.android.ui.dialog.LurahDialog$1;

/**
 * Forwards view clicks to LurahDialog$1's static handler, passing the captured callback and the
 * clicked view unchanged.
 */
public final class LurahDialogClickListener implements View.OnClickListener {

    private final LurahDialog$1 dialogCallback;

    private LurahDialogClickListener(LurahDialog$1 callback) {
        dialogCallback = callback;
    }

    public static View.OnClickListener create(LurahDialog$1 callback) {
        return new LurahDialogClickListener(callback);
    }

    @Override
    public void onClick(View view) {
        LurahDialog$1.handleClick(this.dialogCallback, view);
    }
}
