/*
 * Shows a dialog with one avatar badge's type as title, its image and description, plus a lock
 * icon and note when the badge's level exceeds the signed-in user's. show puts the badge in the
 * arguments. onCreateView inflates and binds the views. onActivityCreated then reads the badge
 * back and compares it with the cached profile from AppPrefs to fill them in.
 */
package org.evriro.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.AppPrefs;
import unnamed.BundleUtil;
import unnamed.ImageLoader;
import unnamed.UserBadge;
import unnamed.UserProfile3;

public class AvatarDetailDialog extends BaseDialogFragment {

    @Bind(R.id.txtTitle)   TextView  mTxtTitle;
    @Bind(R.id.imgContent) ImageView mImgContent;
    @Bind(R.id.txtCaption) TextView  mTxtCaption;
    @Bind(R.id.imgLabel)   ImageView mImgLock;

    /**
     * Private, so callers go through show; the badge is stored under UserBadge's simple class
     * name.
     */
    private static AvatarDetailDialog newInstance(UserBadge badge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(UserBadge.class.getSimpleName(), badge);

        AvatarDetailDialog dialog = new AvatarDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the title feature removed, so the layout's own txtTitle acts as the
        // heading.
        Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_avatar_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cached signed-in profile, whose level is compared with the badge's.
        UserProfile3 p   = AppPrefs.getProfile();

        UserBadge badge = BundleUtil.getParcelable(getArguments(), UserBadge.class);
        assert badge != null;

        // the avatar stays locked while its required level is above the user's level
        String text = "";
        boolean locked = badge.getLevel() > p.getLevel();
        // The number shown and the lock test both come from getLevel(). For
        // example, badge level 5 and user level 4 means locked, but user level 5 means unlocked.
        if(locked) text = "<b><i>This avatar will be unlocked at level "+ badge.getLevel() +"</i></b><br/><br/>";
        // The description goes after any lock note. With no note and no description, text stays
        // empty.
        if(badge.getDescription() != null) text += badge.getDescription();

        mTxtTitle.setText(badge.getType());
        // An empty text leaves the caption as inflated. Otherwise the HTML, including the
        // bold-italic note, is rendered.
        if(!TextUtils.isEmpty(text)) mTxtCaption.setText(Html.fromHtml(text));
        ImageLoader.loadThumbnail(context, badge.getAvatar(), mImgContent);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the badge is
        // unlocked.
        mImgLock.setVisibility(locked ? View.VISIBLE : View.INVISIBLE);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once the view hierarchy is gone, clearing the four view fields.
        ButterKnife.unbind(this);
    }

    public static void show(FragmentManager fm, UserBadge badge) {
        AvatarDetailDialog dialog = newInstance(badge);
        dialog.show(fm, AvatarDetailDialog.class.getSimpleName());
    }
}
