/*
 * Runs the post-creation flow for a logged-in user; without a uid it opens LoginAct and finishes.
 * On a fresh start it opens CameraActivity, or goes straight to the topic fragment when a draft id
 * came in the intent. A successful camera result sets location and mediaType and shows
 * PostTopicFragment; any other result closes the screen. showPostFragment adds one PostFragment on
 * the back stack with the current draftId, location and mediaType, hiding the toolbar. Back pops
 * it and restores the toolbar, and the back-stack listener runs once per added fragment.
 */
package org.evriro.android.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.camera.CameraActivity;
import org.evriro.android.ui.fragments.post.PostFragment;
import org.evriro.android.ui.fragments.post.PostTopicFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import android.support.v4.content.ContextCompat;
import unnamed.FileUtils;
import unnamed.GeocodeHelper;
import unnamed.LocationActivity;
import unnamed.LocationInfo;
import unnamed.FeedViewState;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Region;
import unnamed.ToastHelper2;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class PostAct extends LocationActivity implements FragmentManager.OnBackStackChangedListener {

    @Bind(R.id.shadow)
    View mShadow;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Set from the camera result or by location updates; PostFragment gets whatever value it has
     * when showPostFragment runs.
     */
    private Location location;

    private String draftId;

    /**
     * Defaults to 1 and is overwritten by each successful camera result.
     */
    private int mediaType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PostAct","masuk");
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        // Returning before setContentView means nothing is bound or shown while the login screen
        // opens.
        if(!checkLogin())
            return;
        setContentView(R.layout.fragment_post_qrop);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, R.string.select_label);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        int color = ContextCompat.getColor(this, R.color.blue500);
        // Replaces the controller made by setupToolbar with one drawn in blue500 with a thin
        // stroke and tied to this toolbar's id, so its arrow state is set again below.
        toolbarController = new MaterialMenuIconToolbar(this, color, MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return mToolbar.getId();
            }
        };
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            draftId = bundle.getString("PostAct.DraftID");
        }
        // A draft skips the camera, and the saved-state check keeps a recreated activity from
        // opening the camera a second time.
        if (draftId != null)
            showTopicFragment();
        else if (savedInstanceState == null)
            openCamera();
    }

    private boolean checkLogin(){
        /**Check if user not logged in -> navigate to LoginAct*/
        if (AppPrefs.getUid() == null){
            LoginAct.start(this);
            finish();
            return false;
        }
        return true;
    }

    private void openCamera(){
        // Request code 291 is what onActivityResult checks for.
        startActivityForResult(new Intent(this, CameraActivity.class), 291);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or any other request code closes this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 291){
            Bundle bundle = data.getExtras();
            /**Set location from the returned location info*/
            if(bundle.containsKey(LocationInfo.class.getSimpleName())){
                LocationInfo info = bundle.getParcelable(LocationInfo.class.getSimpleName());
                assert info != null;
                this.location = info.getLocation();
                mediaType = 1;
                File file = new File(info.getAddress());
                /**Save the image to directory*/
                FileUtils.copyToDirectory(file, FileUtils.getMediaDirectory(this));
            }else{
                /**Set location to the current one*/
                locationManager.requestLocation(new FeedViewState.LocationListener() {
                    @Override
                    public synchronized void onLocation(Location newLocation) {
                        if (GeocodeHelper.isBetterLocation(newLocation, location))
                            location = newLocation;
                    }
                });
                // Falls back to 1 when the camera sent no media type.
                mediaType = data.getIntExtra("CameraAct.MediaType", 1);
            }
            showTopicFragment();
        }else{
            super.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTopicFragment() {
        if (mShadow != null) mShadow.setVisibility(View.GONE);
        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, PostTopicFragment.newInstance())
                .commit();
    }

    public void showPostFragment(List<Region> regions){
        if (mShadow != null) mShadow.setVisibility(View.GONE);
        // The tag check keeps a second PostFragment from being stacked on top of an existing one.
        if (getFragmentManagerCompat().findFragmentByTag("POST_FRAGMENT_TAG") != null){
            return;
        }
        FragmentTransaction transaction = getFragmentManagerCompat().beginTransaction();
        transaction.addToBackStack(null);
        // The fragment slides in from the bottom when added and slides back out when popped.
        transaction.setCustomAnimations(R.anim.slide_in_from_bottom, 0, 0, R.anim.slide_out_to_bottom);
        transaction.add(R.id.lyContainer, PostFragment.newInstance(regions, draftId, this.location, mediaType), "POST_FRAGMENT_TAG").commit();
        // Registered on every add and removed in onBackStackChanged, so it handles just the change
        // this transaction causes.
        getFragmentManagerCompat().addOnBackStackChangedListener(this);
        mToolbar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mShadow != null) mShadow.setVisibility(View.GONE);
        // Popping PostFragment brings back the toolbar that showPostFragment hid and redraws the
        // arrow in white.
        if (getFragmentManagerCompat().getBackStackEntryCount() > 0){
            getFragmentManagerCompat().popBackStack();
            mToolbar.setVisibility(View.VISIBLE);
            toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
            toolbarController.setColor(ContextCompat.getColor(this, R.color.white));
        }
        else super.onBackPressed();
    }

    @Override
    public void onBackStackChanged() {
        // A count of 1 means the PostFragment entry has just been added; the shadow returns, the
        // keyboard is hidden and the listener unregisters itself.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1){
            if (mShadow != null) mShadow.setVisibility(View.VISIBLE);
            ToastHelper2.hideKeyboard(getCurrentFocus());
            getFragmentManagerCompat().removeOnBackStackChangedListener(this);
        }
    }
}
