/*
 * Shows one user's profile and handles the follow toggle. The layout is inflated and its views are
 * bound in onCreateView. A caller later passes a profile to setUser, which fills the text,
 * visibility, colours and images. Taps open the kelurahan screen or the follower list, and the
 * follow button calls UserApi. That call's callback rewrites the button, the follower count text
 * and the stored profile's follow flag. setUser needs bound views, and onFollowClick needs
 * onActivityCreated to have created the UserApi first.
 */
package org.evriro.android.ui.fragments.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.user.UserListAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import android.support.v4.content.ContextCompat;
import unnamed.Community;
import unnamed.DateTimeFormatUtils;
import unnamed.EventHandler;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ToastHelper2;
import unnamed.UserApi;
import unnamed.UserProfile3;
import unnamed.ViewTinter;
import unnamed.WallpaperLoader;

public class UserProfileFragment extends BaseSupportFragment {

    /**
     * Filled by the generated binder and set back to null in onDestroyView, so code that can run
     * after the view is gone must check these fields first.
     */
    @Bind(R.id.imgContent)
    ImageView imgContent;

    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;

    @Bind(R.id.txtDate)
    TextView txtDate;

    @Bind(R.id.txtBio)
    TextView txtBio;

    @Bind(R.id.txtUsername)
    TextView txtUsername;

    @Bind(R.id.txtTotalFollower)
    TextView txtFollower;

    @Bind(R.id.txtKelurahan)
    TextView txtKelurahan;

    @Bind(R.id.txtFullName)
    TextView txtName;

    /**
     * This TextView acts as the follow/unfollow toggle. updateFollowButton sets its text,
     * background and colour.
     */
    @Bind(R.id.btnDone)
    TextView btnFollow;

    @Bind(R.id.txtReputation)
    TextView txtReputation;

    /**
     * This field is null until setUser is called. The click handlers ignore taps while it is null,
     * and the follow callback changes its follow flag.
     */
    private UserProfile3 user;
    /**
     * Created once in onActivityCreated and then kept, because the null check skips creating it
     * again for the same fragment instance.
     */
    private UserApi userService;

    /**
     * Takes no arguments, so the profile data only arrives later through setUser.
     */
    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = layoutInflater.inflate(R.layout.fragment_profile_user, container, false);
        // Binding happens before the root is returned, so the fields are set by the time a caller
        // can reach setUser.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null. That is why updateFollowButton and the follow
        // callback check btnFollow and txtFollower.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (userService == null) {
            userService = new UserApi(context);
        }
    }

    /**
     * Call this only while the view is bound: bindUser sets text on the fields without null
     * checks. Passing null stores null and leaves the views unchanged.
     */
    public void setUser(UserProfile3 user) {
        this.user = user;
        bindUser();
    }

    private void bindUser() {
        if (user != null) {
            txtName.setText(user.getFullName());
            txtUsername.setText(user.getUsername());
            // The 1000L literal keeps the product in long arithmetic. For example, a join time of
            // 1500000000 becomes 1500000000000 before it is formatted.
            txtDate.setText(DateTimeFormatUtils.formatDateDmy(user.getTimeJoin() * 1000L));
            txtBio.setText(user.getBio());
            // TextUtils.isEmpty is true for both null and "", so a missing bio hides the view
            // instead of showing a blank line.
            txtBio.setVisibility(TextUtils.isEmpty(user.getBio()) ? View.GONE :
                    View.VISIBLE);
            txtFollower.setText(String.valueOf(user.getFollowerCount()));

            updateFollowButton(user.isFollow());

            // A null or empty level hides the reputation view. Otherwise the view is shown with
            // the level text.
            if (StringUtils.isNullOrEmpty(user.getCurrLevel())) {
                txtReputation.setVisibility(View.GONE);
            } else {
                txtReputation.setVisibility(View.VISIBLE);
                txtReputation.setText(user.getCurrLevel());
            }
            // The text is only replaced when a kelurahan is present. With no kelurahan, the view
            // keeps whatever it showed before, which can be a previous user's value if setUser is
            // called twice. The u tag renders the name underlined.
            if (!StringUtils.isNullOrEmpty(user.getKelurahanJoin())) {
                txtKelurahan.setText(Html.fromHtml("<u>" + user.getKelurahanJoin() + "</u>"));
            }
            // loadImages calls equalsIgnoreCase on getBanner's result, so the banner must be
            // non-null here.
            loadImages();
            tintViews();
        }
    }

    private void tintViews() {
        // The same light grey tint is applied to both the kelurahan text and the follow button
        // after every bind.
        int colorInt = Color.parseColor("#dddddd");
        ViewTinter.tint(txtKelurahan, colorInt);
        ViewTinter.tint(btnFollow, colorInt);
    }

    private void loadImages() {
        // The wallpaper is chosen from the avatar URL and is only shown when the banner is the
        // default file name.
        WallpaperLoader wallpaperLoader = WallpaperLoader.createDefault()
                .withAvatarUrl(user.getAvatar());

        ImageLoader.loadImage(this, user.getAvatar(), imgAvatar);
        // The default banner is replaced by a bundled wallpaper
        if (user.getBanner().equalsIgnoreCase("banner_default.png")) {
            imgContent.setImageResource(wallpaperLoader.getWallpaperResId());
        } else {
            ImageLoader.loadImage(this, user.getBanner(), imgContent);
        }
    }

    /**
     * Builds a Community from the user's kelurahan and district. The call still runs when the
     * kelurahan is empty.
     */
    @OnClick(R.id.txtKelurahan)
    public void onKelurahanClick() {
        if (user != null) {
            KelurahanAct.start(context, new Community(user.getKelurahanJoin(), user.getDistrict()));
        }
    }

    @OnClick(R.id.lyHeader)
    public void onFollowerClick() {
        if (user != null) {
            UserListAct.start(context, user, 0);
        }
    }

    @OnClick(R.id.btnRateReputation)
    public void onRateReputationClick() {
        // Only shows a toast. No request is sent.
        ToastHelper2.show(context, "Rated");
    }

    /**
     * Does nothing once the view is unbound. If true, the button shows the unfollow text in white
     * on the gplus background. If false, it shows the follow text in the primary colour on a white
     * background.
     */
    private void updateFollowButton(boolean isFollowing) {
        if (btnFollow != null) {
            if (isFollowing) {
                btnFollow.setText(R.string.unfollow);
                btnFollow.setBackgroundResource(R.drawable.bg_gplus_rounded);
                btnFollow.setTextColor(Color.WHITE);
            } else {
                btnFollow.setText(R.string.follow);
                btnFollow.setBackgroundResource(R.drawable.bg_white_rounded);
                btnFollow.setTextColor(ContextCompat.getColor(context, R.color.primary));
            }
        }
    }

    /**
     * Uses userService without a null check, so this relies on onActivityCreated having run. The
     * callback treats the Boolean as the new state: true means followed, false means unfollowed,
     * and null means the request failed.
     */
    @OnClick(R.id.btnDone)
    public void onFollowClick() {
        if (user != null) {
            String userId = String.valueOf(user.getId());
            userService.followUser(userId, new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean response) {
                    // On failure only an error toast is shown. The button, count and follow flag
                    // stay as they were.
                    if (response == null) {
                        ToastHelper2.show(context, R.string.error_connection);
                    } else {
                        updateFollowButton(response);
                        ToastHelper2.show(context, response ? "User followed" :
                                "User unfollowed");
                        // Only the displayed text changes, never getFollowerCount. Starting from
                        // 41 and not following, a true response shows 42 and sets the flag. A
                        // later false response shows 41 again and clears it. A response that
                        // matches the flag leaves the count alone.
                        if (response && !user.isFollow()) {
                            if (txtFollower != null) {
                                txtFollower.setText(String.valueOf(user.getFollowerCount()
                                        + 1));
                            }
                            user.setFollow(true);
                        } else if (!response && user.isFollow()) {
                            if (txtFollower != null) {
                                txtFollower.setText(String.valueOf(user.getFollowerCount()));
                            }
                            user.setFollow(false);
                        }
                    }
                    // This runs for every outcome, including null, so the button is usable again
                    // after each response.
                    if (btnFollow != null) {
                        btnFollow.setEnabled(true);
                    }
                }
            });
        }
    }
}
