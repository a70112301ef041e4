/*
 * Shows a titleless confirmation dialog with a check box and two buttons. Deny only dismisses it.
 * Submit records in AppPrefs that the confirmation should not be sent again when the box is
 * ticked, passes RESULT_OK with request code 291 directly to the target fragment's
 * onActivityResult, then dismisses.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.AppPrefs;

public class PostConfirmationDialog  extends BaseDialogFragment implements View.OnClickListener {

    @Bind(R.id.checkBox)
    CheckBox                    mCheckBox;
    @Bind(R.id.btnClear)        Button btnDeny;
    @Bind(R.id.btnSubmit)       Button btnSubmit;

    public static PostConfirmationDialog newInstance() {
        return new PostConfirmationDialog();
    }

    @SuppressLint("InflateParams")
    private View createContentView() {
        // Inflating with a null parent is why InflateParams is suppressed; the Dialog's
        // setContentView attaches the view afterwards.
        View rootView = inflater.inflate(R.layout.fragment_dialog_qrop_confirmation, null);
        ButterKnife.bind(this, rootView);
        btnDeny.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        return rootView;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView());
        return dialog;
    }

    @Override public void onClick(View v) {
        if (v == btnDeny) dismissDialog();
        else if (v == btnSubmit) confirm();
    }

    private void dismissDialog() {
        dismiss();
    }

    private void confirm() {
        if(mCheckBox.isChecked()) {
            AppPrefs.setSendQropConfirmation(false);
        }
        // The caller must have set a target fragment, because the result is delivered by calling
        // it directly rather than through an activity.
        getTargetFragment().onActivityResult(291,Activity.RESULT_OK,null);
        dismiss();
    }
}
