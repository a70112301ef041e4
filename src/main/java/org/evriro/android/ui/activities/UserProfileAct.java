/*
 * Shows another user's profile in a tabbed pager and lets the viewer message, block or unblock, or
 * report that user. onCreate reads the user id from the intent, builds the pager, then fetches the
 * profile asynchronously. The callback stores the profile in userProfile, hands it to the first
 * page's fragment and rebuilds the options menu. Until it arrives, the block item is disabled and
 * write-message clicks do nothing. The static start sends the signed-in user's own id to
 * ProfileAct instead.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import org.evriro.android.R;
import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.profile.UserProfileFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.EventHandler;
import unnamed.Friend;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.UserApi;
import unnamed.UserPagerAdapter;
import unnamed.UserProfile3;

public class UserProfileAct extends BaseActivity2 {

    private UserApi            profileService;
    /**
     * Null until the fetch started in onCreate completes; onCreateOptionsMenu and
     * onWriteMessageClick both check for that.
     */
    private UserProfile3    userProfile;
    private String             userId;

    @Bind(R.id.toolbar) Toolbar   mToolbar;
    @Bind(R.id.pager) ViewPager   mViewPager;
    @Bind(R.id.indicator) TabLayout     mPagerIndicator;
    private UserPagerAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        setContentView(R.layout.activity_user_profile_new);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        ActionBarHelper.setTitleBlue(this, R.string.view_profile);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        // The id comes from the extra written by start and goes to the pager, the fetch, the
        // report dialog and the compose screen.
        userId = getIntent().getExtras().getString("UserProfileAct.UserID");

        pagerAdapter = new UserPagerAdapter(this, getFragmentManagerFallback(), userId);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive instead of destroying them
        // off screen.
        mViewPager.setOffscreenPageLimit(5);
        mPagerIndicator.setupWithViewPager(mViewPager);

        profileService = new UserApi(this);
        profileService.fetchUserProfile(userId, new EventHandler<UserProfile3>() {
            @Override
            public void onEvent(UserProfile3 profile) {
                userProfile = profile;

                // The first page is cast to UserProfileFragment. If getFragmentAt returns null,
                // the profile is not pushed to it.
                if(pagerAdapter != null && pagerAdapter.getCount() > 0) {
                    UserProfileFragment fragment = (UserProfileFragment) pagerAdapter.getFragmentAt(0);
                    if (fragment != null) fragment.setUser(profile);
                }

                // Rebuilds the menu so onCreateOptionsMenu can enable and label the block item now
                // that userProfile is set.
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:     finish(); break;
            case R.id.menu_block:       toggleBlock(); break;
            case R.id.menu_report:       ReportDialogFragment.showDialog(getFragmentManagerFallback(), userId, true); break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The loading text follows the current blocked state, and blockUser is called with the profile
     * id as a string. A null reply means a connection error and leaves the flag unchanged. True or
     * false becomes the new blocked state, and the menu is rebuilt to relabel the item.
     */
    private void toggleBlock() {
        final LoadingDialog dialog = LoadingDialog.newInstance(userProfile.isBlocked() ? "Unblocking..." : "Blocking...")
                .display(getFragmentManagerCompat());
        profileService.blockUser(String.valueOf(userProfile.getId()), new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean blocked) {
                dialog.dismissAllowingStateLoss();
                if(blocked == null) showToastRes(R.string.error_connection);
                else if(blocked) showToast("User Blocked");
                else showToast("User Unblocked");

                if(blocked != null) userProfile.setBlocked(blocked);
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so this pair replaces the default exit animation, mirroring
        // the one set in onCreate.
        overridePendingTransition(R.anim.zoom_in_fade, R.anim.slide_out_to_bottom);
    }

    @OnClick(R.id.btnWriteComment)
    public void onWriteMessageClick() {
        // When the profile has loaded, the compose screen gets a one-element list holding a Friend
        // built from the id, avatar and username.
        if (userProfile != null) {
            Friend user = new Friend();
            user.setUserId(userId);
            user.setAvatar(userProfile.getAvatar());
            user.setUsername(userProfile.getUsername());

            ArrayList<Friend> users = new ArrayList<>();
            users.add(user);
            MessageComposeAct.startWithMessages(this, users);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_user_profile, menu);

        MenuItem block = menu.findItem(R.id.menu_block);
        if(userProfile != null) {
            block.setEnabled(true);
            block.setTitle(userProfile.isBlocked() ?
                    getString(R.string.unblock) : getString(R.string.block));
            // The item is hidden when the profile id equals the signed-in uid from AppPrefs parsed
            // as an integer. For example, id 42 with uid "42" hides it.
            block.setVisible(userProfile.getId() != Integer.valueOf(AppPrefs.getUid()));

        } else block.setEnabled(false);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A null or empty id shows a connection-error toast and opens nothing. If the cached own
     * profile has the same numeric id, ProfileAct opens instead. Otherwise this activity starts
     * with the id and name extras, with NEW_TASK so a non-activity context can launch it.
     */
    public static void start(Context context, String userId, String userName) {
        if(StringUtils.isNullOrEmpty(userId)) ToastHelper.show(R.string.error_connection);
        else {
            UserProfile3 cachedProfile = AppPrefs.getProfile();
            if(cachedProfile != null && cachedProfile.getId() == Integer.valueOf(userId)) ProfileAct.start(context);
            else {
                final Intent intent = new Intent(context, UserProfileAct.class);
                intent.putExtra("UserProfileAct.UserID", userId);
                intent.putExtra("UserProfileAct.UserName", userName);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
