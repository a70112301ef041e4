/*
 * Screen that hosts the three invite pages in a view pager and acts as their InviteHost. It opens
 * on the page index passed by start and titles the toolbar from that page. It lazily creates one
 * LoginManager and one GMSHelper, which every page shares through the getters. Each activity
 * result is passed to the LoginManager, which is released when the activity is destroyed.
 */
package org.evriro.android.features.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.gms.GMSHelper;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import android.support.v4.app.FragmentStatePagerAdapter;
import unnamed.LoginManager;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.UserProfile3;

public class InviteAct extends BaseActivity2 implements BaseInviteFragment.InviteHost {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.pager) ViewPager mPager;

    private GMSHelper gmsHelper;
    private LoginManager socialApi;
    /**
     * Refreshed from AppPrefs on each resume.
     */
    private UserProfile3 session;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        InvitePagerAdapter adapter = new InvitePagerAdapter(getFragmentManagerCompat());
        mPager.setAdapter(adapter);
        // With only three pages this keeps every page alive, so a page's loaded list survives
        // swiping away and back.
        mPager.setOffscreenPageLimit(3);
        // A missing extra gives page 0, Google+; start(context, 1) opens the Twitter page, and any
        // value of 2 or more gets the Facebook title.
        int startPage = getIntent().getIntExtra("InviteAct.INVITE_TYPE", 0);
        ActionBarHelper.setTitleBlue(this, adapter.getPageTitle(startPage).toString());
        mPager.setCurrentItem(startPage);
    }

    @Override protected void onResume() {
        super.onResume();
        socialApi = getSocialApi();
        session = AppPrefs.getProfile();
    }

    @Override public LoginManager getSocialApi() {
        // Created on the first call, whether that comes from a page or from onResume, so the pages
        // and the activity hold the same instance.
        if (socialApi == null) {
            socialApi = LoginManager.create(this);
        }
        return socialApi;
    }

    /** Facebook's invite dialog answers here; its helper hands the answer to the page's callback. */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to the LoginManager.
        getSocialApi().onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Released only if it was ever created.
        if (socialApi != null) {
            socialApi.release();
        }
    }

    @Override public GMSHelper getGmsHelper() {
        if (gmsHelper == null) {
            gmsHelper = GMSHelper.getInstance(this);
        }
        return gmsHelper;
    }

    /**
     * FragmentStatePagerAdapter asks getItem for a fresh fragment each time a page is built.
     * Positions 0 and 1 give Google+ and Twitter, anything else gives the other-networks page, and
     * getPageTitle follows the same order.
     */
    class InvitePagerAdapter extends FragmentStatePagerAdapter {

        public InvitePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override public Fragment getItem(int position) {
            BaseInviteFragment fragment;
            switch (position) {
                case 0:
                    fragment = InvitePlusFragment.newInstance();
                    break;
                case 1:
                    fragment = InviteTwitterFragment.newInstance();
                    break;
                default:
                    fragment = InviteOthersFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override public int getCount() {
            // Must match the cases in getItem and getPageTitle.
            return 3;
        }

        @Override public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = "Google+ Friends";
                    break;
                case 1:
                    title = "Twitter Friends";
                    break;
                default:
                    title = "Facebook Friends";
            }
            return title;
        }
    }

    public static void start(Context context, int startPosition) {
        Intent starter = new Intent(context, InviteAct.class);
        starter.putExtra("InviteAct.INVITE_TYPE", startPosition);
        context.startActivity(starter);
    }
}
