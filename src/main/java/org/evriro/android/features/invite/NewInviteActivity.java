/*
 * Presents three ways to find friends to invite and starts the matching flow when a row is tapped.
 * The Google+ row waits for GMSHelper to connect, and the Twitter row signs in through
 * TwitterManager when needed; each then opens InviteAct, passing 0 for Google+ and 1 for Twitter.
 * The Facebook row signs in through LoginManager and then shows the app-invite dialog. Activity
 * results go to GMSHelper first, and to the Facebook helper only when GMSHelper does not handle
 * them.
 */
package org.evriro.android.features.invite;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.gms.GMSHelper;

import unnamed.BaseActivity2;
import unnamed.EmptyCallback;
import unnamed.FacebookFriend;
import unnamed.LoginManager;
import unnamed.Logger;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.TwitterAuthListener;
import unnamed.TwitterManager;
import unnamed.ViewTinter;

public class NewInviteActivity extends BaseActivity2{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lyGooglePlus)
    LinearLayout mLyGooglePlus;
    @Bind(R.id.lyTwitter)
    LinearLayout mLyTwitter;
    @Bind(R.id.lyFacebook)
    LinearLayout mLyFacebook;
    private LoginManager facebookHelper;
    private GMSHelper gmsHelper;
    /**
     * Launches the activity with a plain intent that carries no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, NewInviteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_new_invite);
        ButterKnife.bind(this);
        setupToolbarTitleRes(mToolbar, R.string.find_friends);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        ViewTinter.tint(mLyGooglePlus, R.color.grey_aaa);
        ViewTinter.tint(mLyTwitter, R.color.grey_aaa);
        ViewTinter.tint(mLyFacebook, R.color.grey_aaa);
        gmsHelper = GMSHelper.getInstance(this);
        getSupportActionBar().setElevation(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper is created lazily on the first onResume and kept afterwards; inviteFacebook
        // relies on it, and a tap can only arrive after onResume.
        if (facebookHelper == null) {
            facebookHelper = LoginManager.create(NewInviteActivity.this);
        }
    }

    @OnClick(R.id.lyGooglePlus)
    void loginGplus(){
        // The progress dialog is shown right after connect is requested and is dismissed only in
        // onConnected, which then opens InviteAct with 0.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        gmsHelper.setCallback(new GMSHelper.NoOpCallback() {
            @Override
            public void onConnected(Bundle connectionHint) {
                dialog.dismiss();
                InviteAct.start(NewInviteActivity.this, 0);
            }
        });
        gmsHelper.connect();
        dialog.show();
    }

    @OnClick(R.id.lyTwitter)
    void loginTwitter(){
        TwitterManager twitterManager = TwitterManager.getInstance(this);
        // Login is skipped when a session exists. After a successful login the same screen opens
        // from the callback, while errors are only logged and cancel does nothing.
        if (twitterManager.isAuthenticated()) {
            InviteAct.start(this, 1);
        } else {
            twitterManager.login(new TwitterAuthListener.Callback() {

                @Override
                public void onSuccess(String resultMsg, Dialog dialog) {
                    InviteAct.start(NewInviteActivity.this, 1);
                }

                @Override
                public void onError(String failMsg, Dialog dialog) {
                    Logger.log(Log.ERROR, "error on :" + failMsg);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    @OnClick(R.id.lyFacebook)
    public void inviteFacebook(){
        // When logged in, the invite dialog opens only if AppInviteDialog.canShow allows it;
        // otherwise the tap has no effect. When not logged in, a login result calls this method
        // again, which then takes the logged-in branch.
        if(facebookHelper.isLoggedIn()){
            if(AppInviteDialog.canShow()){
                String appLinkUrl = "https://fb.me/YOUR_APP_LINK_ID";
                String previewImageUrl = "https://lh3.googleusercontent.com/YOUR_PREVIEW_IMAGE_ID=w300-rw";

                AppInviteContent content = new AppInviteContent.Builder()
                        .setApplinkUrl(appLinkUrl)
                        .setPreviewImageUrl(previewImageUrl)
                        .build();
                AppInviteDialog.show(NewInviteActivity.this, content);
            }
        }else{
            facebookHelper.login(new EmptyCallback() {
                @Override
                public void onResults(String resultMsg, List<FacebookFriend> friendList, List<FacebookFriend> fbFriends) {
                    inviteFacebook();
                }

                @Override
                public void onError(Throwable t) {
                    Logger.logThrowable(t);
                }

                @Override
                public void onMessage(String resultMsg) {
                    Logger.log(Log.ERROR, "OnFail:"+resultMsg);
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GMSHelper gets the result first; when it returns false, or no helper exists, the result
        // goes to the Facebook login helper.
        boolean gmsHandled = gmsHelper != null && gmsHelper.handleActivityResult(requestCode, resultCode, data);
        if (!gmsHandled) {
            facebookHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
