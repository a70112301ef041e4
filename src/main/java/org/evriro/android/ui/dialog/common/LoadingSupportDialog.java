/*
 * Support-library twin of LoadingDialog. Arguments hold the message, onAttach keeps the activity,
 * onCreateDialog builds a ProgressDialog from them, and display adds the fragment and returns it.
 * Because it extends the support base, showFragment and getCallbackActivity are available too.
 */
package org.evriro.android.ui.dialog.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import org.evriro.android.R;

import unnamed.AppContext;

public class LoadingSupportDialog extends BaseSupportDialogFragment {
    private Context activity;

    public static LoadingSupportDialog newInstance(String msg) {
        Bundle bundle = new Bundle();
        // This key matches the one read in onCreateDialog; renaming one without the other yields a
        // null message.
        bundle.putString("ProgressDialogFragment.Message", msg);
        LoadingSupportDialog fragment = new LoadingSupportDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LoadingSupportDialog newDefaultInstance() {
        Context appContext = AppContext.getAppContext();
        // Resolved through the application context, so this works before any activity is attached.
        String msg = appContext.getString(R.string.please_wait);
        return newInstance(msg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Instances built without newInstance have no arguments, and this call then throws.
        String message = getArguments().getString("ProgressDialogFragment.Message");
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        return dialog;
    }

    public LoadingSupportDialog display(FragmentManager fm) {
        // Unlike showFragment, this commit is allowed after state saving, and the fragment is
        // tagged with this class's name.
        fm.beginTransaction().add(this, LoadingSupportDialog.class.getSimpleName()).commitAllowingStateLoss();
        return this;
    }
}
