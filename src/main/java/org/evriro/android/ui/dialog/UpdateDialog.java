/*
 * Shows an alert that either offers an update or confirms the app is current, depending on a
 * boolean stored in the fragment arguments. Both showUpdatePrompt methods build an instance
 * through createInstance and add it with a commit that tolerates saved state. onCreateDialog reads
 * the flag back and picks the buttons. The public static onNotNowClick, onUpdateClick and
 * onLaterClick forward to the private handlers. Not now records the current time as the last
 * update check, update opens the store page, and OK only dismisses.
 */
package org.evriro.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.SettingHelper;
import unnamed.UpdateDialogFirstListener;
import unnamed.UpdateDialogSecondListener;
import unnamed.UpdateDialogThirdListener;

/**
 * Dialog that tells whether an app update is available.
 */
public class UpdateDialog extends BaseDialogFragment {

    private static UpdateDialog createInstance(boolean isNeedUpdate) {
        Bundle params = new Bundle();
        // The key must match the one onCreateDialog checks.
        params.putBoolean("UpdateDialog.IsNeedUpdate", isNeedUpdate);

        UpdateDialog instance = new UpdateDialog();
        instance.setArguments(params);

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays false when the arguments are missing or lack the key, which shows the up-to-date
        // message.
        boolean isNeedUpdate = false;

        Bundle params = getArguments();
        if (params != null && params.containsKey("UpdateDialog.IsNeedUpdate")) {
            isNeedUpdate = params.getBoolean("UpdateDialog.IsNeedUpdate");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Civio Update");

        if (isNeedUpdate) {
            builder.setMessage("There is a new version of Civio available");
            // The neutral button postpones and the positive button opens the store. The up-to-date
            // case has only a positive OK button.
            builder.setNeutralButton("Not now", UpdateDialogFirstListener.create(this));
            builder.setPositiveButton("Update now", UpdateDialogSecondListener.create(this));
        } else {
            builder.setMessage("Your Civio is already Up-to-date");
            builder.setPositiveButton("OK", UpdateDialogThirdListener.create(this));
        }

        return builder.create();
    }


    /*
     * Callback for the 'not now' button on the dialog.
     */
    private void remindLater(DialogInterface dialog, int which) {
        // set last check date to current time
        SettingHelper.getInstance().setLastUpdateCheck(System.currentTimeMillis());
        // The time is saved before dismissing, so the saved check time updates even if the dialog
        // is already going away.
        dismissAllowingStateLoss();
    }


    /*
     * Callback for the 'update' button on the dialog.
     */
    private void openStorePage(DialogInterface dialog, int which) {
        // An ACTION_VIEW intent with an https address lets the system pick which app opens the
        // store page.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.evriro.android&hl=en"));
        context.startActivity(intent);
        dismissAllowingStateLoss();
    }

    /*
     * Callback for the 'OK' button on the dialog.
     */
    private void dismissDialog(DialogInterface dialog, int which) {
        dismissAllowingStateLoss();
    }

    /*
     * Show the dialog.
     */
    public static void showUpdatePrompt(FragmentManager fm) {
        // This overload always shows the variant that offers an update.
        final UpdateDialog instance = createInstance(true);
        // commitAllowingStateLoss adds the dialog even after the host saved its state. In that
        // case the dialog may not be restored.
        fm
                .beginTransaction()
                .add(instance, UpdateDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /*
     * Show the dialog.
     */
    public static void showUpdatePrompt(FragmentManager fm, boolean isNeedUpdate) {
        final UpdateDialog instance = createInstance(isNeedUpdate);
        fm
                .beginTransaction()
                .add(instance, UpdateDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Public static forwarders let the listener factories reach private handlers. onLaterClick
     * forwards to the OK handler, not the not-now one.
     */
    public static void onNotNowClick(UpdateDialog updateDialog, DialogInterface dialogInterface, int which) {
        updateDialog.remindLater(dialogInterface, which);
    }

    public static void onUpdateClick(UpdateDialog updateDialog, DialogInterface dialogInterface, int which) {
        updateDialog.openStorePage(dialogInterface, which);
    }

    public static void onLaterClick(UpdateDialog updateDialog, DialogInterface dialogInterface, int which) {
        updateDialog.dismissDialog(dialogInterface, which);
    }
}
