/*
 * Shows the user's avatar choices in a two-tab pager. onCreate sets up the toolbar and builds the
 * pager adapter, then loadAvatars asks AvatarService for the badge list. Its callback splits the
 * badges into government ones and the rest, hides the progress bar, and only then attaches the
 * adapter and tabs. Page 0 shows the regular list and page 1 the special list, both read from the
 * lists this activity fills.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.avatar.AvatarGridFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.AvatarService;
import unnamed.BaseActivity2;
import android.support.v4.app.FragmentStatePagerAdapter;
import unnamed.Callback;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.UserBadge;

public class ChangeAvatarAct extends BaseActivity2 implements
        ViewPager.OnPageChangeListener {

    /**
     * Updated by onPageSelected with the index of the page now shown.
     */
    int currentPage;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    TabLayout mPagerIndicator;
    @Bind(R.id.pbLoad)
    ProgressBar pbLoad;

    private AvatarPagerAdapter pagerAdapter;
    /**
     * Filled by the load callback and passed to the pages the adapter creates, so they need their
     * items before the adapter is attached.
     */
    private List<UserBadge> specialAvatars=new ArrayList<>();
    private List<UserBadge> regularAvatars=new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeAvatarAct.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_avatar_new);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, R.string.change_avatar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        // The adapter is built here but set on the pager only once avatars arrive, so no page is
        // built before the lists are filled.
        pagerAdapter = new AvatarPagerAdapter(getFragmentManagerCompat());
        mViewPager.addOnPageChangeListener(this);
       loadAvatars();
    }

    private void loadAvatars() {
        AvatarService avatarService = new AvatarService(this);
        avatarService.setListener(new Callback<List<UserBadge>>() {
            @Override
            public void onEvent(List<UserBadge> pembayaranModelList) {
                // A null result leaves the progress bar showing and the pager without an adapter.
                if(pembayaranModelList != null) {
                    for(int i=0;i<pembayaranModelList.size();i++){
                        UserBadge item = pembayaranModelList.get(i);
                        if(item.isGovernment()){
                            specialAvatars.add(item);
                        }else{
                            regularAvatars.add(item);
                        }
                    }

                    pbLoad.setVisibility(View.GONE);
                    mViewPager.setAdapter(pagerAdapter);
                    pagerAdapter.notifyDataSetChanged();
                    // Called after setAdapter so the tabs take their titles from getPageTitle.
                    mPagerIndicator.setupWithViewPager(mViewPager);
                }
            }
        });
        avatarService.loadAvatarItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home closes the screen, then the call still falls through to the superclass handler.
            case android.R.id.home:
                closeScreen();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        closeScreen();
    }

    public void closeScreen() {
        finish();
    }

    class AvatarPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles;

        @Override
        public Fragment getItem(int position) {
            return createPage(position);
        }

        public AvatarPagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.avatar_title);
        }

        /**
         * Position 0 gives the regular avatars with false; any other position, here only 1, gives
         * the government avatars with true.
         */
        public BaseSupportFragment createPage(int position) {
            return position == 0 ?
                    AvatarGridFragment.newInstance(regularAvatars, false) :
                    AvatarGridFragment.newInstance(specialAvatars, true);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the avatar_title array directly, so it must hold at least two entries to
            // match getCount.
            return titles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

}
