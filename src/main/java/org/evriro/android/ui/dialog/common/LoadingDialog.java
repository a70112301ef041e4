/*
 * Progress-dialog fragment whose message is carried in its arguments Bundle. newInstance stores
 * the text, and newDefaultInstance fills it from a string resource. onAttach keeps the activity,
 * onCreateDialog builds a ProgressDialog from both, and display adds the fragment and returns it
 * so the caller can keep a handle for dismissal.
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

public class LoadingDialog extends BaseDialogFragment {
    private Context activity;

    public static LoadingDialog newInstance(String msg) {
        Bundle bundle = new Bundle();
        // The message goes in the arguments rather than a field, so it survives when the fragment
        // is recreated.
        bundle.putString("ProgressDialogFragment.Message", msg);
        LoadingDialog fragment = new LoadingDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LoadingDialog newDefaultInstance() {
        Context appContext = AppContext.getAppContext();
        // The application context is used because no activity exists yet when this factory runs.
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
        // getArguments is null for an instance built with the bare constructor, so create
        // instances through newInstance or newDefaultInstance.
        String message = getArguments().getString("ProgressDialogFragment.Message");
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        return dialog;
    }

    public LoadingDialog display(FragmentManager fm) {
        // Returning this lets callers chain, e.g. keep the result of
        // newDefaultInstance().display(fm) and dismiss it later.
        fm.beginTransaction().add(this, LoadingDialog.class.getSimpleName()).commitAllowingStateLoss();
        return this;
    }
}
