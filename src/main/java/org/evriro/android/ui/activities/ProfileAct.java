/*
 * Shows the user's profile as a swipeable pager with a row of tab buttons, a sliding indicator bar
 * under them, and the gem count taken from the stored profile. Tapping a tab goes through
 * selectTab and swiping goes through onPageSelected; both move the indicator. Each time the screen
 * resumes it fetches the profile again for the stored uid, hands it to the first page's fragment
 * if that fragment is attached, and refreshes the gem count from prefs. Opening and closing use
 * matching slide-from-bottom and zoom animations.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.profile.ProfileFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.EventHandler;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ProfilePagerAdapter;
import unnamed.ScreenUtils;
import unnamed.UserApi;
import unnamed.UserProfile3;

public class ProfileAct extends BaseActivity2 implements ViewPager.OnPageChangeListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    View mIndicator;
    @Bind(R.id.lyContent)
    ViewGroup mTabIndicator;
    @Bind(R.id.txtGem)
    TextView mTxtGem;

    private ProfilePagerAdapter pagerAdapter;
    private UserApi profileLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        setupToolbar();
        setupViewPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProfile();
    }

    private void setupToolbar() {
        ActionBarHelper.setTitleBlue(this, R.string.profile);
        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
    }

    private void setupViewPager() {
        // Each tab gets an equal share of the screen width: on a 1080-pixel-wide screen with 4
        // tabs, the indicator is 270 pixels wide.
        mIndicator.getLayoutParams().width = ScreenUtils.getScreenSize().x / mTabIndicator.getChildCount();
        for (int i = 0; i < mTabIndicator.getChildCount(); i++) {
            final int position = i;
            // position is copied into a final local so that each listener keeps its own tab index.
            mTabIndicator.getChildAt(i).setOnClickListener(v -> selectTab(position, v));
        }
        pagerAdapter = new ProfilePagerAdapter(getFragmentManagerFallback());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Keeps up to 4 pages on each side of the current one alive, so they are not rebuilt when
        // the user swipes between them.
        mViewPager.setOffscreenPageLimit(4);

        updateGemCount();
    }

    private void selectTab(int position, View v) {
        moveIndicator(position);
        // setCurrentItem also fires onPageSelected when the page changes, which moves the
        // indicator to the same spot again.
        mViewPager.setCurrentItem(position);
    }
    
    private void moveIndicator(int position) {
        // The offset is the width times the index: with a 270-pixel indicator, tab 2 sits at 540
        // pixels. It uses the measured width, which is 0 before the first layout.
        int indicatorMove = mIndicator.getWidth() * position;
        mIndicator.animate().translationX(indicatorMove);
    }

    private void updateGemCount() {
        UserProfile3 user = AppPrefs.getProfile();
        mTxtGem.setText(String.valueOf(user.getDiamond()));
    }

    private void loadProfile() {
        // The loader is created once and reused on later resumes.
        if (profileLoader == null)
            profileLoader = new UserApi(this);

        profileLoader.fetchUserProfile(AppPrefs.getUid(), new EventHandler<UserProfile3>() {
            @Override
            public void onEvent(UserProfile3 profile) {
                ProfileFragment profileFragment =  (ProfileFragment) pagerAdapter.getFragment(0);;
                // The first page may not exist or may not be attached yet, so the profile is
                // handed over only when it is; the gem count is refreshed either way, and it is
                // read from prefs rather than from the fetched profile.
                if (profileFragment != null && profileFragment.isAdded())
                    profileFragment.setProfile(profile);
                updateGemCount();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that this closing pair replaces the default animation; it
        // mirrors the opening pair set in onCreate.
        overridePendingTransition(R.anim.zoom_in_fade, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        moveIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileAct.class);
        context.startActivity(intent);
    }
}
