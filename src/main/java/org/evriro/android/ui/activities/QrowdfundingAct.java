/*
 * Guides a signed-in user through a crowdfunding post: capture media with the camera, pick regions
 * on a topic page, then write the post on a page stacked on top. A user with no uid is sent to
 * login and this screen closes. A draft id in the intent skips the camera and shows the topic page
 * at once. Otherwise the camera opens on first creation only, and its result sets the location and
 * media type before the topic page appears. showPostFragment pushes the post page onto the back
 * stack and hides the toolbar; back pops it and restores the toolbar.
 */
package org.evriro.android.ui.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.camera.CameraActivity;
import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;
import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingTopicFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import android.support.v4.content.ContextCompat;
import unnamed.FeedViewState;
import unnamed.FileUtils;
import unnamed.GeocodeHelper;
import unnamed.LocationActivity;
import unnamed.LocationInfo;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Region;
import unnamed.ToastHelper2;

public class QrowdfundingAct extends LocationActivity implements FragmentManager.OnBackStackChangedListener {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.shadow)
    View mShadow;
    private Location location;
    /**
     * Passed to the post page. 1 is the starting value, and it is set again when the camera reply
     * carries a LocationInfo.
     */
    private int mediaType = 1;
    private String draftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        // Returns before setContentView, so no views are bound when the user is not signed in.
        if (!checkLoggedIn())
            return;

        setContentView(R.layout.fragment_post_qrop);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, "Topic");
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        Bundle bundleDraftId = getIntent().getExtras();
        if (bundleDraftId != null) {
            // The extra is read under this exact key, spelling included.
            draftId = bundleDraftId.getString("QrowdfundinfAct.DraftID");
        }

        if (draftId != null) {
            // this is comming from draft
            showTopicFragment();
        } else {
            // Only on first creation, so a recreated activity does not open the camera again.
            if (savedInstanceState == null) {
                openCamera();
            }
        }

    }

    private boolean checkLoggedIn() {
        if (AppPrefs.getUid() == null) {
            LoginAct.start(this);
            finish();
            return false;
        }
        return true;
    }

    /**
     * Open Camera Activity
     */
    private void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("qrowdfunding", true);
        // 291 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 291);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than an OK reply to request 291, a cancelled camera included, closes
        // this screen.
        if (resultCode == RESULT_OK && requestCode == 291) {
            Bundle bundle = data.getExtras();
            // When a LocationInfo is present, the location comes from it, and its address is used
            // as a file path that is copied into the media directory.
            if (bundle.containsKey(LocationInfo.class.getSimpleName())) {
                LocationInfo locationInfo = bundle.getParcelable(LocationInfo.class.getSimpleName());
                assert locationInfo != null;
                location = locationInfo.getLocation();
                mediaType = 1;
                FileUtils.copyFile(new File(locationInfo.getAddress()), FileUtils.getMediaDir(this));
            } else {
                // Without a LocationInfo, the location is filled in later by this listener, which
                // keeps a fix only when GeocodeHelper rates it better than the current one. The
                // media type is read from the CameraAct.MediaType extra, with 1 as the default.
                locationManager.addListener(new FeedViewState.LocationListener() {
                    @Override
                    public synchronized void onLocation(Location loc) {
                        if (GeocodeHelper.isBetterLocation(loc, location)) {
                            location = loc;
                        }
                    }
                });
                mediaType = data.getIntExtra("CameraAct.MediaType", 1);
            }
            showTopicFragment();
        } else {
            super.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTopicFragment() {
        if (mShadow != null) {
            mShadow.setVisibility(View.GONE);
        }
        FragmentManager fm = getFragmentManagerCompat();
        FragmentTransaction ft = fm.beginTransaction();
        // replace is used without a back stack entry, so pressing back on the topic page leaves
        // the activity.
        ft.replace(R.id.lyContainer, QrowdfundingTopicFragment.newInstance());
        ft.commit();
    }

    public void showPostFragment(List<Region> selectedRegions) {
        if (mShadow != null) {
            mShadow.setVisibility(View.GONE);
        }
        FragmentManager fm = getFragmentManagerCompat();
        FragmentTransaction ft = fm.beginTransaction();
        // The post page is added over the topic page, not swapped in, and goes on the back stack,
        // so back removes it and leaves the topic page intact.
        ft.addToBackStack(null);
        ft.setCustomAnimations(R.animator.slide_in_from_bottom, 0, 0, R.animator.slide_out_to_bottom);
        ft.add(R.id.lyContainer, QrowdfundingFragment.newInstance(selectedRegions, draftId, location, mediaType));
        ft.commit();
        // The listener is registered after commit but before the transaction runs, so it sees the
        // back stack count reach 1.
        fm.addOnBackStackChangedListener(this);
        mToolbar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        if (mShadow != null) {
            mShadow.setVisibility(View.GONE);
        }

        FragmentManager fm = getFragmentManagerCompat();
        // A back stack entry means the post page is showing: pop it and restore the toolbar, with
        // the send item hidden and a blue arrow.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.getMenu().findItem(R.id.menu_send).setVisible(false);
            toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
            toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        // A count of 1 means the post page was just pushed. The listener removes itself, so it
        // fires once for each showPostFragment call. The drawable's alpha animates from 0 to 255
        // over 400 ms.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            Drawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.primary));
            drawable.setAlpha(0);
            if (mShadow != null) {
                mShadow.setVisibility(View.VISIBLE);
            }
            ObjectAnimator.ofInt(drawable, "alpha", 255).setDuration(400).start();
            // Hides the keyboard using the view that currently has focus.
            ToastHelper2.hideKeyboard(getCurrentFocus());
            getFragmentManagerCompat().removeOnBackStackChangedListener(this);
        }

    }

}
