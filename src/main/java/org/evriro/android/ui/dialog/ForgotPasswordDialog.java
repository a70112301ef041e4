/*
 * Dialog fragment that asks for an email, checks it, and asks PasswordResetService to send a
 * reset. A loading dialog shows while the request runs. When the callback arrives, that dialog
 * closes and an alert shows the response text. Pressing OK on the alert closes the alert and this
 * dialog together. Views are bound in onCreateView and unbound in onDestroyView, and context and
 * inflater come from BaseDialogFragment.
 */
package org.evriro.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.Callback;
import unnamed.FontProvider;
import unnamed.PasswordResetService;

public class ForgotPasswordDialog extends BaseDialogFragment {

	/**
	 * These fields are package-private so the generated binder can assign them. They are only
	 * non-null between onCreateView and onDestroyView.
	 */
	@Bind(R.id.txtTitle) TextView mTxtTitle;
	@Bind(R.id.txtCaption) TextView txtCaption;
	@Bind(R.id.username_input) EditText inpEmail;
	@Bind(R.id.btnCancel) Button btnCancel;
	@Bind(R.id.btnPost) Button btnPost;

	public static ForgotPasswordDialog newInstance() {
		return new ForgotPasswordDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog result = new Dialog(context);
		// The window feature must be requested before any content is added to the dialog's window.
		result.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflates with the base class inflater, not the one passed in
		View view = this.inflater.inflate(R.layout.dialog_forgot_password, container, false);
		ButterKnife.bind(this, view);
		// Each bound text view and button gets the same typeface from FontProvider.
		mTxtTitle.setTypeface(FontProvider.getTypeface(context));
		txtCaption.setTypeface(FontProvider.getTypeface(context));
		inpEmail.setTypeface(FontProvider.getTypeface(context));
		btnCancel.setTypeface(FontProvider.getTypeface(context));
		btnPost.setTypeface(FontProvider.getTypeface(context));
		return view;
	}

	@OnClick(R.id.btnPost) public void onClickDone() {
		String email = inpEmail.getText().toString();
		if (TextUtils.isEmpty(email.trim())) {
			inpEmail.requestFocus();
			inpEmail.setError("Email must not be empty");
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			inpEmail.requestFocus();
			inpEmail.setError("Email not valid");
		}
		else {
			requestReset(email);
		}
	}

	@OnClick(R.id.btnCancel) public void onClickCancel() {
		dismiss();
	}

	/**
	 * The loading dialog is captured as final so the callback can close it before the response is
	 * shown in an info alert.
	 */
	public void requestReset(String email) {
		final LoadingDialog loadingDialog = LoadingDialog.newInstance("Please wait...")
				.display(getFragmentManager());
		new PasswordResetService(context).requestReset(email, new Callback<String>() {
			@Override
			public void onEvent(String response) {
				loadingDialog.dismissAllowingStateLoss();
				showInfo(response);
			}
		});
	}

	private void showInfo(String message) {
		// A null fragment manager means this fragment is no longer attached, so no alert is shown
		// for a late response.
		if (getFragmentManager() == null) {
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Info");
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					// OK closes the alert and then this ForgotPasswordDialog.
					@Override public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ForgotPasswordDialog.this.dismiss();
					}
				});
		final AlertDialogFragment dialog = AlertDialogFragment.newInstance();
		dialog.setDialog(builder.create());
		// commitAllowingStateLoss lets the alert be added even after the activity has saved its
		// state.
		getFragmentManager().beginTransaction()
				.add(dialog, AlertDialogFragment.TAG)
				.commitAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields after the view is torn down.
		ButterKnife.unbind(this);
	}
}
