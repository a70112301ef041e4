/*
 * Shows a user's profile: names, bio, join date, follower counts, level and XP, avatar and banner,
 * plus an animated XP bar. newInstance records whether the profile is the user's own. bindProfile
 * runs on each resume and on each setProfile call. For the user's own profile, bindProfile always
 * reloads from AppPrefs. It then fills the bound views and schedules IndicatorPreDrawListener,
 * which reads profile, bgIndicator and viewIndicator directly. Click handlers open follower lists,
 * editing, kelurahan and avatar screens using the current profile.
 */
package org.evriro.android.ui.fragments.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.user.UserListAct;
import org.evriro.android.ui.activities.ChangeAvatarAct;
import org.evriro.android.ui.activities.UpdateProfileAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.AppPrefs;
import unnamed.Community;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.UserProfile3;
import unnamed.ViewTinter;
import unnamed.WallpaperLoader;

public class ProfileFragment extends BaseSupportFragment {

    @Bind(R.id.imgContent)
    ImageView imgContent;
    @Bind(R.id.imgAvatar)
    ImageView imgAvatar;
    @Bind(R.id.txtTotalFollower)
    TextView txtFollower;
    @Bind(R.id.txtTotalFollowing)
    FontTextView txtFollowing;
    @Bind(R.id.bgIndicator)
    View bgIndicator;
    @Bind(R.id.txtSkip)
    TextView txtXP;
    @Bind(R.id.viewIndicator)
    View viewIndicator;
    @Bind(R.id.txtCurrentLevel)
    FontTextView txtCurrentLevel;
    @Bind(R.id.txtNextLevel)
    FontTextView txtNextLevel;
    @Bind(R.id.txtDate)
    TextView txtDate;
    @Bind(R.id.txtUsername)
    FontTextView txtUsername;
    @Bind(R.id.txtFullName)
    TextView txtName;
    @Bind(R.id.txtBio)
    TextView txtBio;
    @Bind(R.id.txtKelurahan)
    TextView txtKelurahan;
    @Bind(R.id.btnSubmit)
    Button btnEditProfile;
    /**
     * Read by IndicatorPreDrawListener and the click handlers; it is null until set or loaded from
     * AppPrefs.
     */
    UserProfile3 profile;

    public ProfileFragment() {
        // empty
    }

    public static ProfileFragment newInstance(boolean myProfile) {
        final Bundle bundle = new Bundle();
        // bindProfile reads back this key, defaulting to false.
        bundle.putBoolean("ProfileNewFragment.My.Profile", myProfile);
        final ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_profile, parent, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all view fields; IndicatorPreDrawListener checks viewIndicator for this reason.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on resume picks up a stored own-profile that changed while the fragment was
        // paused.
        bindProfile();
    }

    /**
     * bindProfile writes to bound views, so this needs the fragment's view to exist.
     */
    public void setProfile(final UserProfile3 profile) {
        this.profile = profile;
        bindProfile();
    }

    private void bindProfile() {
        final boolean isMyProfile = getArguments().getBoolean("ProfileNewFragment.My.Profile", false);
        if (isMyProfile) {
            // For the own profile, this replaces any value passed to setProfile.
            this.profile = AppPrefs.getProfile();
        }
        if (profile != null) {
            //set profile
            txtName.setText(profile.getFullName());
            txtUsername.setText(profile.getUsername());
            txtBio.setText(profile.getBio());
            // The value is taken as seconds and scaled to milliseconds. 1000L makes the multiply
            // long, e.g. 1,500,000,000 s becomes 1,500,000,000,000 ms without int overflow.
            txtDate.setText(DateTimeFormatUtils.formatDateDmy(profile.getTimeJoin() * 1000L));
            txtFollower.setText(String.valueOf(profile.getFollowerCount()));
            txtFollowing.setText(String.valueOf(profile.getFollowingCount()));
            txtCurrentLevel.setText(profile.getCurrLevel());
            txtNextLevel.setText(profile.getNextLevel());
            // Renders e.g. "250 of 1000 Pts" with the default locale's digits.
            txtXP.setText(String.format(Locale.getDefault(), "%d of %d Pts", profile.getCurrXp(), profile.getNextXp()));
            // An empty kelurahan leaves the label's previous text as it was.
            if (!TextUtils.isEmpty(profile.getKelurahanJoin())) {
                txtKelurahan.setText(profile.getKelurahanJoin());
            }
            loadImages();
            applyTints();
            // Each bindProfile adds a new pre-draw listener; each one removes itself after its
            // first call.
            animateIndicator();
        }
    }

    private void applyTints() {
        final int color = Color.parseColor("#dddddd");
        ViewTinter.tint(txtKelurahan, color);
        ViewTinter.tint(txtCurrentLevel, color);
        ViewTinter.tint(txtNextLevel, color);
        ViewTinter.tint(btnEditProfile, color);
    }

    private void loadImages() {
        // The wallpaper choice is derived from the avatar URL and is used only for the default
        // banner.
        final WallpaperLoader wallpaperLoader = WallpaperLoader.createDefault().withAvatarUrl(profile.getAvatar());
        ImageLoader.loadImage(this, profile.getAvatar(), imgAvatar);
        // The exact name "banner_default.png", matched case-insensitively, means a local wallpaper
        // resource is shown instead of a download.
        if (profile.getBanner().equalsIgnoreCase("banner_default.png")) {
            imgContent.setImageResource(wallpaperLoader.getWallpaperResId());
        } else {
            ImageLoader.loadImage(this, profile.getBanner(), imgContent);
        }
    }

    @OnClick(R.id.lyHeader)
    public void onFollowerClick() {
        // Mode 0 is passed to UserListAct for followers; onFollowingClick passes 1.
        UserListAct.start(context, profile, 0);
    }

    @OnClick(R.id.lyFollowing)
    public void onFollowingClick() {
        UserListAct.start(context, profile, 1);
    }

    @OnClick(R.id.btnSubmit)
    public void onEditProfileClick() {
        UpdateProfileAct.start(context);
    }

    @OnClick(R.id.txtKelurahan)
    public void onKelurahanClick() {
        // The Community is built from the profile's kelurahan name and district.
        KelurahanAct.start(context, new Community(profile.getKelurahanJoin(), profile.getDistrict()));
    }

    @OnClick(R.id.imgAvatar)
    public void onChangeAvatarClick() {
        ChangeAvatarAct.start(context);
    }

    private void animateIndicator() {
        viewIndicator.getViewTreeObserver().addOnPreDrawListener(new IndicatorPreDrawListener(this));
    }

}
