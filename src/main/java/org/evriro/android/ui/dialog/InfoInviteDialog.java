/*
 * Displays an invite caption with certain character ranges in the primary color, plus a close icon
 * that dismisses the dialog. onAttach keeps the activity as context and creates the inflater.
 * onCreateDialog inflates and binds the layout into a title-less dialog. onActivityCreated, which
 * runs afterwards, tints the close icon and builds the colored caption. The bound views are
 * released in onDestroyView.
 */
package org.evriro.android.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import android.support.v4.content.ContextCompat;
import unnamed.LanguageUtils;
import unnamed.ViewTinter;

public class InfoInviteDialog extends BaseDialogFragment {
    @Bind(R.id.btnDone)           ImageView mBtnClose;
    @Bind(R.id.txtTitle)          TextView mTxtTitle;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context  = activity;
        inflater = LayoutInflater.from(context);
    }

    @SuppressLint("InflateParams")@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // inflater comes from onAttach, which the framework calls before onCreateDialog.
        View view = inflater.inflate(R.layout.dialog_info_invite, null);
        ButterKnife.bind(this, view);

        return createDialog(view);
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        String caption = getString(R.string.invite_info_caption);
        ViewTinter.tint(mBtnClose, ContextCompat.getColor(context, R.color.black_text));
        int color = ContextCompat.getColor(context, R.color.primary);

        // Highlight ranges differ per language of the caption text
        SpannableStringBuilder builder = new SpannableStringBuilder(caption);
        // The fixed offsets assume the exact caption text for each language; if the string
        // resource gets shorter, setSpan throws IndexOutOfBoundsException for an end past the
        // text, and any other change colors the wrong words.
        if (LanguageUtils.getLanguageId() == 2) {
            // Ends are exclusive: 4 to 9 colors the five characters at indices 4 through 8.
            builder.setSpan(new ForegroundColorSpan(color), 4,  9,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 16, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 55, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 73, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(color), 9,  14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 29, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 60, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 84, 91, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Passing the spanned builder rather than a plain String keeps the color spans.
        mTxtTitle.setText(builder);
    }

    private Dialog createDialog(View view) {
        Dialog builder = new Dialog(getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(view);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(16384));

        return builder;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnDone)
    public void onButtonCloseClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view hierarchy is torn down, so they no longer point at
        // destroyed views.
        ButterKnife.unbind(this);
    }
}
