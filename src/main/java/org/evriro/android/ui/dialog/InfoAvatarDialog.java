/*
 * Dialog that lists captions from a string array as bulleted text rows, colouring fixed character
 * ranges in the first two rows with the primary colour. onAttach sets the context and inflater.
 * onCreateDialog inflates and binds the layout inside a title-less dialog with a transparent
 * window. onActivityCreated then styles the buttons and builds the rows. The close button
 * dismisses the dialog, and the submit button, hidden here, would start NewInviteActivity.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.FontProvider;
import unnamed.LanguageUtils;
import unnamed.ViewTinter;

public class InfoAvatarDialog extends BaseDialogFragment {

	@Bind(R.id.btnSubmit) Button mBtnSubmit;
	@Bind(R.id.btnDone) ImageView mBtnClose;
	@Bind(R.id.lyContent) LinearLayout mContent;
	@Bind(R.id.viewLine) View viewLine;

	public static InfoAvatarDialog newInstance() {
		return new InfoAvatarDialog();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context  = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override @SuppressLint("InflateParams")
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflates with a null root because the view becomes the dialog content; the lint warning
		// for this is suppressed.
		View view = inflater.inflate(R.layout.dialog_info_avatar, null);
		ButterKnife.bind(this, view);
		return createDialog(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The submit button is hidden, so its click handler cannot be reached from the screen as
		// set up here.
		mBtnSubmit.setVisibility(View.GONE);
		mBtnSubmit.setTypeface(FontProvider.getSecondaryTypeface(context));
		viewLine.setVisibility(View.VISIBLE);
		ViewTinter.tint(mBtnSubmit, getResources().getColor(R.color.black_text));
		ViewTinter.tint(mBtnClose, getResources().getColor(R.color.black_text));
		// The language code decides which set of highlight offsets the first row gets.
		boolean isEnglish = LanguageUtils.getLanguageCode().equals("eng");
		int primaryColor = getResources().getColor(R.color.primary);
		Drawable drawable = getResources().getDrawable(R.drawable.text_bullet);
		String[] arrCaption = getResources().getStringArray(R.array.coin_and_gem_caption);
		// Each caption becomes a new TextView added to mContent before its text is set.
		// getChildCount therefore includes the new row: it is 1 for the first row when the
		// container starts empty.
		for (String caption : arrCaption) {
			TextView txt = new TextView(context);
			txt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			txt.setTextAppearance(context, R.style.Base_TextAppearance_AppCompat_Subhead);
			txt.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.view_padding));
			txt.setPadding(0, getResources().getDimensionPixelSize(R.dimen.view_padding_half), 0, 0);
			mContent.addView(txt);
			SpannableStringBuilder ssb = new SpannableStringBuilder(caption);
			// Highlighted ranges are fixed offsets into the caption text of each language
			if (!isEnglish) {
				// Spans use an exclusive end, so 14 to 19 colours five characters. setSpan throws
				// if an offset goes past the caption's length, so these offsets must fit the
				// translated text.
				switch (mContent.getChildCount()) {
					case 1:
						ssb.setSpan(new ForegroundColorSpan(primaryColor), 14, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						ssb.setSpan(new ForegroundColorSpan(primaryColor), 45, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
				}
			} else {
				switch (mContent.getChildCount()) {
					case 1:
						ssb.setSpan(new ForegroundColorSpan(primaryColor), 13, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						ssb.setSpan(new ForegroundColorSpan(primaryColor), 36, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
				}
			}
			// The second row gets the same range, 11 to 16, in every language. Rows after the
			// second get no highlight.
			switch (mContent.getChildCount()) {
				case 2:
					ssb.setSpan(new ForegroundColorSpan(primaryColor), 11, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
			}
			txt.setText(ssb);
		}
	}

	private Dialog createDialog(View view) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		// Alpha is zero, so the window background is transparent
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
		return dialog;
	}

	/**
	 * Opens the invite screen using the dialog's context.
	 */
	@OnClick(R.id.btnSubmit) public void onButtonBuyClick() {
		NewInviteActivity.start(context);
	}

	@OnClick(R.id.btnDone) public void onButtonCloseClick() {
		dismiss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields after the view is destroyed.
		ButterKnife.unbind(this);
	}

}
