/*
 * Click listener for the suggestion dialog's positive button; it keeps the LocationDialogHelper
 * that created it and forwards each click to openSettingsFromSuggestion, which opens location
 * settings from that helper's context.
 */
package unnamed;

import android.content.DialogInterface;

final class SuggestionClickListener implements DialogInterface.OnClickListener {
    private final LocationDialogHelper helper;

    private SuggestionClickListener(LocationDialogHelper helper) {
        this.helper = helper;
    }

    public static DialogInterface.OnClickListener create(LocationDialogHelper helper) {
        return new SuggestionClickListener(helper);
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        helper.openSettingsFromSuggestion(dialog, id);
    }
}
