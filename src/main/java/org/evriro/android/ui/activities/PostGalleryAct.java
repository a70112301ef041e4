/*
 * Lets the user pick one recent photo from the device and return it to the calling screen.
 * onCreate builds a grid of cells a third of the screen wide and starts a background task.
 * reloadPhotos queries recent images and posts the list through the handler. showPhotos then
 * either fills the adapter or shows the empty-state layout. Tapping an item returns its
 * LocationInfo with RESULT_OK, and the submit button saves the hint choice and fades the hint
 * container out.
 */
package org.evriro.android.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.evriro.android.R;
import org.evriro.android.adapter.PhoneGalleryAdapter;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.LocationInfo;
import unnamed.MediaStoreQuery;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.PostGalleryLoadRunnable;
import unnamed.PostGalleryRunnable;
import unnamed.ScreenUtils;
import unnamed.Session;

/**
 * Screen for choosing a photo from the phone's gallery.
 */
public class PostGalleryAct extends BaseActivity2 {

    @Bind(R.id.checkBox)
    CheckBox mCheckBoxDontShowAgain;
    @Bind(R.id.scrollView)
    ScrollView mContainer;
    @Bind(R.id.lvContent)
    GridView mGridView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lyNoPhotoLocation)
    RelativeLayout mLyNoPhotoLocation;
    private PhoneGalleryAdapter galleryAdapter;
    /**
     * reloadPhotos posts its result through this handler instead of touching the views directly.
     */
    private Handler handler = QlueApp.getInstance().getMainHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_post_gallery);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        ActionBarHelper.setTitleBlue(this, R.string.choose_photo);
        trackEvent("Open Gallery");
        // The hint container shows only while the session flag is set. onOkClick stores the
        // inverse of the checkbox, so ticking it hides the hint on later visits.
        mContainer.setVisibility(Session.isPhotoLocation()
                ? View.VISIBLE
                : View.GONE);
        getSupportActionBar().setElevation(0);

        // Each cell is a third of the screen width; for example, 1080 px gives 360 px cells.
        int photoWidth = ScreenUtils.getScreenSize().x / 3;
        galleryAdapter = new PhoneGalleryAdapter(mGridView, true, photoWidth, null);
        mGridView.setAdapter(galleryAdapter);

        // A one-thread executor runs the start-up task away from onCreate. shutdown lets that
        // queued task finish and then lets the thread end, since nothing more is submitted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(PostGalleryRunnable.create(this));
        executor.shutdown();
    }

    private void reloadPhotos() {
        List<LocationInfo> photoPosts = MediaStoreQuery.queryRecentImages(this);
        handler.post(PostGalleryLoadRunnable.create(this, photoPosts));
    }

    private void showPhotos(List photoPosts) {
        // On an empty list the adapter is left unchanged and only the empty-state layout appears.
        if (photoPosts.size() == 0) {
            mLyNoPhotoLocation.setVisibility(View.VISIBLE);
        } else {
            galleryAdapter.setPhotos(photoPosts);
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onOkClick() {
        Session.setPhotoLocation(!mCheckBoxDontShowAgain.isChecked());
        // The container is set GONE only after the fade ends, so it stops taking space once it is
        // invisible.
        mContainer.animate()
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mContainer.setVisibility(View.GONE);
                    }
                });
    }

    @OnItemClick(R.id.lvContent)
    public void onItemGridClick(int position) {
        Bundle extParam = new Bundle();
        extParam.putParcelable(LocationInfo.class.getSimpleName(),
                galleryAdapter.getPhoto(position));
        // Callers read the photo from the result extras under LocationInfo's simple class name.
        setResult(RESULT_OK, BundleUtil.toIntent(extParam));
        finish();
    }
    public static void start(Activity sender) {
        // The caller's onActivityResult must check request code 1553 to receive the chosen photo.
        sender.startActivityForResult(new Intent(sender, PostGalleryAct.class), 1553);
    }

    /**
     * These static forwarders let code outside the class reach the private reloadPhotos and
     * showPhotos.
     */
    public static void reloadPhotos(PostGalleryAct act) {
        act.reloadPhotos();
    }

    public static void showPhotosOf(PostGalleryAct act, List photoPosts) {
        act.showPhotos(photoPosts);
    }
}
