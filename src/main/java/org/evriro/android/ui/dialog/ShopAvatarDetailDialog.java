/*
 * Shows the details of one shop avatar passed in the arguments and lets the user buy it, or select
 * it if it was already bought. onActivityCreated fills the texts, image and button from the avatar
 * and the stored profile. It hides the button when the avatar's level is above the user's. A
 * button tap either asks AvatarService to switch to the avatar or asks ShopService to buy it, with
 * a loading dialog shown during the request. On success the stored profile JSON is updated, the
 * target fragment's onActivityResult is called and the dialog closes.
 */
package org.evriro.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.AppPrefs;
import unnamed.Avatar;
import unnamed.AvatarService;
import unnamed.BundleUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.EventHandler;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.Logger;
import unnamed.AvatarPurchase;
import unnamed.ShopService;
import unnamed.ToastHelper;
import unnamed.UserProfile3;
import unnamed.ViewTinter;

public class ShopAvatarDetailDialog extends BaseDialogFragment {
    @Bind(R.id.txtTitle)    TextView mTxtTitle;
    @Bind(R.id.txtGem)      TextView mTxtGem;
    @Bind(R.id.imgContent)  ImageView mImgContent;
    @Bind(R.id.txtCaption)  TextView mTxtCaption;
    @Bind(R.id.btnSubmit)   Button mBtnSubmit;

    private ShopService shopService;

    //region Creation
    public static ShopAvatarDetailDialog newInstance(Avatar avatar) {
        Bundle bundle = new Bundle();
        // The avatar is keyed by its class's simple name; onActivityCreated and onButtonBuyClick
        // read it back under the same key.
        bundle.putParcelable(Avatar.class.getSimpleName(), avatar);
        ShopAvatarDetailDialog friendDialog = new ShopAvatarDetailDialog();
        friendDialog.setArguments(bundle);
        return friendDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context);
        // No content view is set here; the layout comes from onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.inflater.inflate(R.layout.dialog_fragment_avatar_shop_detail, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserProfile3 profile = AppPrefs.getProfile();
        Avatar avatar = getArguments().getParcelable(Avatar.class.getSimpleName());

        String label = "";
        // Avatar level 10 against profile level 7 makes pass true, which adds the lock notice and
        // hides the button.
        boolean pass = Integer.valueOf(avatar.getLevel()) > profile.getLevel();
        if (pass) {
            label += "<b><i>This avatar will be unlocked at level " + avatar.getLevel() + "</i></b><br/><br/>";
            mBtnSubmit.setVisibility(View.GONE);
        }

        if (avatar.getDesc() != null) {
            label += avatar.getDesc();
        }

        mTxtTitle.setText(avatar.getAvatarName());
        mTxtGem  .setText(String.valueOf(avatar.getDiamond()));
        // The label is rendered as HTML, so the bold italic lock notice and any markup in the
        // description show formatted.
        mTxtCaption.setText(Html.fromHtml(label));

        // A bought avatar that is already the profile's current one leaves the button invisible
        // but still taking space; any other bought avatar shows the select label.
        if (avatar.isBuyed()) {
            if (profile.getAvatar().equals(avatar.getFile())) {
                mBtnSubmit.setVisibility(View.INVISIBLE);
            }
            else {
                mBtnSubmit.setText(R.string.select);
            }
        }

        // The image is loaded only when the host activity is not reported dead. The cast assumes
        // context is an Activity.
        if (!ImageLoader.isActivityDead((Activity) context)) {
            Glide.with(context)
                    .load(avatar.getFile())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .crossFade()
                    .into(mImgContent);
        }

        ViewTinter.tint(mBtnSubmit, getResources().getColor(R.color.black_text));
    }
    //endregion

    //region Event handling
    @OnClick(R.id.btnSubmit)
    public void onButtonBuyClick() {
        // Reads the same avatar argument that newInstance stored.
        Avatar avatar = BundleUtil.getParcelable(getArguments(), Avatar.class);
        assert avatar != null;
        // Bought avatars are switched to through AvatarService; all others are bought through
        // ShopService.
        if (avatar.isBuyed()) {
            LoadingDialog loaderDialog = LoadingDialog.newDefaultInstance().display(getFragmentManager());
            new AvatarService(context).changeAvatar(avatar.getFile(), new EventHandler<String>() {
                @Override
                public void onEvent(String response) {
                    // The loading dialog is dismissed first on every response, whether it
                    // succeeded or failed.
                    loaderDialog.dismissAllowingStateLoss();

                    try {
                        // The response is a JSON array whose first element is the updated profile.
                        // On a failed or unparsable response the error is shown and the dialog
                        // stays open.
                        String profile = new JSONArray(response).get(0).toString();
                        AppPrefs.setProfileJson(profile);
                    }
                    catch (Exception e) {
                        Logger.logThrowable(e);
                        ToastHelper.show(context, context.getString(R.string.error_connection));
                        return;
                    }

                    // The target is told with code 0 and no data once the profile is
                    // stored.
                    getTargetFragment().onActivityResult(0, 0, null);
                    dismissAllowingStateLoss(); // dialog dismissal
                }
            });
        }
        else {
            // The service is created on first use and kept for later purchases from this dialog.
            if (shopService == null) {
                shopService = new ShopService(context);
            }

            LoadingDialog loaderDialog = LoadingDialog.newDefaultInstance().display(getFragmentManager());
            shopService.postAvatar(avatar.getFile(), new EventHandler<AvatarPurchase>() {
                @Override
                public void onEvent(AvatarPurchase result) {
                    loaderDialog.dismissAllowingStateLoss();
                    if (result == null) {
                        ToastHelper.show(context, context.getString(R.string.error_connection));
                    }
                    else if (result.getActive()) {
                        ToastHelper.show(context, context.getString(R.string.transcation_successful));
                        // The stored profile is read again, given the coin and diamond counts from
                        // the result, and written back as JSON.
                        UserProfile3 profile = AppPrefs.getProfile();
                        profile.setCoin(result.getCount()); // coin count
                        profile.setDiamond(result.getTotal()); // diamond count
                        AppPrefs.setProfileJson(QlueApp.getInstance().getGson().toJson(profile));

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(Avatar.class.getSimpleName(), avatar);

                        // Unlike the select path, the purchase path reports RESULT_OK and passes
                        // the bought avatar in the intent.
                        getTargetFragment().onActivityResult(0, Activity.RESULT_OK, BundleUtil.toIntent(bundle));
                        dismissAllowingStateLoss(); // dialog dismissal
                    }
                    else {
                        ToastHelper.show(context, result.getLabel());
                    }
                }
            });
        }
    }
    //endregion

    //region Destruction
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the five fields bound in onCreateView.
        ButterKnife.unbind(this);
    }
    //endregion
}
