/*
 * Click listener that forwards the prompt dialog's button clicks to the LocationDialogHelper it
 * was created with, whose openSettingsFromPrompt opens location settings from that helper's
 * context.
 */
package unnamed;

import android.content.DialogInterface;

final class OpenSettingsPromptListener implements DialogInterface.OnClickListener {
    private final LocationDialogHelper helper;

    private OpenSettingsPromptListener(LocationDialogHelper helper) {
        this.helper = helper;
    }

    public static DialogInterface.OnClickListener create(LocationDialogHelper helper) {
        return new OpenSettingsPromptListener(helper);
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        helper.openSettingsFromPrompt(dialog, id);
    }
}
