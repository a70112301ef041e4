/*
 * Shows a dialog with a submit button, a close icon and a don't-show-again checkbox. showDialog
 * adds a fresh instance under the class's simple name. onCreateDialog inflates and binds the
 * layout, and onActivityCreated then makes submit visible and tints both buttons. Submit saves the
 * inverted checkbox state through AppPrefs before dismissing, while close dismisses without saving
 * anything.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.AppPrefs;
import unnamed.ViewTinter;

public class InfoQrowdfundingDialog extends BaseDialogFragment {
    @Bind(R.id.btnDone)         ImageView mBtnClose;
    @Bind(R.id.btnSubmit)       Button mBtnSubmit;
    @Bind(R.id.checkBox)        CheckBox mCheckBoxDontShowAgain;

    public static void showDialog(FragmentManager manager) {
        // Tagged with the simple class name; no arguments are set, since nothing in the dialog
        // reads a bundle.
        manager.beginTransaction().add(new InfoQrowdfundingDialog(), InfoQrowdfundingDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context  = activity;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info_qrowdfunding, null);
        ButterKnife.bind(this, view);

        return createDialog(view);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        mBtnSubmit.setVisibility(View.VISIBLE);
        // This runs after onCreateDialog has bound the views, so mBtnSubmit and mBtnClose are
        // already set.
        ViewTinter.tint(mBtnSubmit, getResources().getColor(R.color.black_text));
        ViewTinter.tint(mBtnClose, getResources().getColor(R.color.black_text));
    }

    private Dialog createDialog(View view) {
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(16384));

        return builder;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnSubmit)
    public void onButtonClick() {
        // Stores the negation of the checkbox: checked stores false, unchecked stores true; then
        // the dialog closes.
        AppPrefs.setQrowdfunding(!mCheckBoxDontShowAgain.isChecked());
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnDone)
    public void onButtonCloseClick() {
        // Close skips the preference write, so the stored value stays as it was.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
