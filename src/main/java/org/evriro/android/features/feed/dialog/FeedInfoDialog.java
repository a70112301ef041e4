/*
 * Shows a post's id in a title-less dialog with a transparent window background. The post travels
 * as a Parcelable argument keyed by Post2's simple class name: newInstance stores it, and
 * onActivityCreated reads it back under the same key. onCreateDialog inflates and binds the layout
 * first, so mTxtContent is set by the time onActivityCreated writes the id into it.
 */
package org.evriro.android.features.feed.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;

import unnamed.Post2;

public class FeedInfoDialog extends BaseSupportDialogFragment {

    @Bind(R.id.txtContent) TextView mTxtContent;

    public FeedInfoDialog() {}

    public static FeedInfoDialog newInstance(Post2 post) {
        Bundle args = new Bundle();
        args.putParcelable(Post2.class.getSimpleName(), post);

        FeedInfoDialog fragment = new FeedInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(createContentView());
        return dialog;
    }

    private View createContentView() {
        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // and the dialog window decides its size.
        View dialog = inflater.inflate(R.layout.dialog_feed_info, null);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key must match the one newInstance used, or this returns null.
        Post2 feed = getArguments().getParcelable(Post2.class.getSimpleName());
        assert feed != null;
        mTxtContent.setText(String.valueOf(feed.getId()));
    }

    public static void show(FragmentManager manager, Post2 feed) {
        FeedInfoDialog dialog = newInstance(feed);
        // commitAllowingStateLoss lets show be called after the activity has saved its state, at
        // the cost that this add can be lost if that state is later restored.
        manager.beginTransaction().add(dialog, FeedInfoDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

}
