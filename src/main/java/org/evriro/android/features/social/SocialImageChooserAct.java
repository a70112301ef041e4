package org.evriro.android.features.social;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.Arrays;

import org.evriro.android.R;
import org.evriro.android.features.camera.CameraActivity;
import org.evriro.android.services.PostService;
import org.evriro.android.ui.activities.MainActivity;

import unnamed.BaseActivity2;
import unnamed.BitmapUtils;
import unnamed.EmoticonUtil;
import unnamed.FileUtils;
import unnamed.FontProvider;
import unnamed.LocationInfo;
import unnamed.Place;
import unnamed.PostFactory;
import unnamed.Region;
import unnamed.ToastHelper;
import unnamed.ToastHelper2;

/**
 * Last step of a place review: the place (MapsSocial.* extras) and the category chosen in
 * SocialCategoryChooserAct come in; the user takes or picks a photo, writes the review, and it is
 * queued as a social post on that place for PostService.
 */
public class SocialImageChooserAct extends BaseActivity2 {
    @Bind(R.id.txtTitle) TextView mTxtTitle;
    @Bind(R.id.txtCaption) TextView mTxtCaption;
    @Bind(R.id.imgContent) ImageView mImgContent;
    @Bind(R.id.inpDescription) EditText mInpDescription;

    private File mediaFile;
    private int mediaType = 1;

    public static void start(Context context, Bundle args) {
        context.startActivity(new Intent(context, SocialImageChooserAct.class).putExtras(args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_image_chooser);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        Place place = extras.getParcelable(Place.class.getSimpleName());
        mTxtTitle.setText(extras.getString("MapsSocial.Title"));
        mTxtTitle.setTypeface(FontProvider.getTitleTypeface(this));
        mTxtCaption.setText(place.getLabel());
        if (savedInstanceState == null) openCamera();
    }

    @OnClick(R.id.btnCamera)
    void openCamera() {
        // Same request code and result handling as PostAct: the camera screen also forwards a
        // gallery pick.
        startActivityForResult(new Intent(this, CameraActivity.class), 291);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 291 || resultCode != RESULT_OK) return;
        Bundle bundle = data.getExtras();
        if (bundle != null && bundle.containsKey(LocationInfo.class.getSimpleName())) {
            // A gallery photo is copied in place of the captured one.
            LocationInfo info = bundle.getParcelable(LocationInfo.class.getSimpleName());
            FileUtils.copyToDirectory(new File(info.getAddress()), FileUtils.getMediaDirectory(this));
            mediaType = 1;
        } else {
            mediaType = data.getIntExtra("CameraAct.MediaType", 1);
        }
        mediaFile = mediaType == 1 ? FileUtils.getImageFile(this) : FileUtils.getVideoFile(this);
        if (mediaType == 1) mImgContent.setImageBitmap(BitmapUtils.loadRotatedBitmapFile(mediaFile.getPath(), 500));
    }

    @OnClick(R.id.imgBack)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitClick() {
        if (mediaFile == null) {
            ToastHelper.show(this, R.string.choose_photo);
            return;
        }
        Bundle extras = getIntent().getExtras();
        Region region = extras.getParcelable(Region.class.getSimpleName());
        Place place = extras.getParcelable(Place.class.getSimpleName());
        // The review sits at the place's coordinates, not at the device's.
        Location location = new Location("poi");
        location.setLatitude(Double.parseDouble(extras.getString("MapsSocial.Latitude")));
        location.setLongitude(Double.parseDouble(extras.getString("MapsSocial.Longitude")));
        PostFactory.createPostWithShare(this, extras.getString("MapsSocial.Title"),
                EmoticonUtil.encode(mInpDescription.getText().toString().trim()), location,
                Arrays.asList(region.getTitle(), place.getLabel()),
                Arrays.asList(ToastHelper2.normalize(region.getSubtitle()), place.getName()),
                mediaFile, true, false, false, extras.getString("MapsSocial.PoiID"), mediaType);
        PostService.start(this);
        ToastHelper.show(this, R.string.posting_submitted);
        // The place-review screens stacked above the main screen close with this one.
        MainActivity.startClearTop(this);
        finish();
    }
}
