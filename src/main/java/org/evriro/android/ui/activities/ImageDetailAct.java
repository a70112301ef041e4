/*
 * Shows one image full screen with PhotoViewAttacher zoom. The image string comes in an intent
 * extra: if it starts with "http", Glide downloads it, and otherwise it is decoded in place as
 * base64. Tapping the photo toggles the action bar, a long press opens a one-item save dialog, and
 * the more button opens a popup menu. Both save routes pass the same imageUrl to
 * GalleryImageSaver.
 */
package org.evriro.android.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BitmapUtils;
import unnamed.GalleryImageSaver;
import unnamed.ImageDetailClickListener;
import unnamed.ToastHelper2;
import uk.co.senab.photoview.PhotoViewAttacher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ImageDetailAct extends BaseActivity2 {

    @Bind(R.id.imgContent)
    ImageView imgContent;

    /**
     * The raw extra, either a web address or base64 image data; this same string is what gets
     * saved.
     */
    private String imageUrl;

    public static void start(Context context, String imageUrl) {
        Intent startIntent = new Intent(context, ImageDetailAct.class);
        startIntent.putExtra("ImageDetailAct.Image", imageUrl);
        context.startActivity(startIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The attacher takes over gesture handling for imgContent, so the tap and long-press
        // listeners are set on it rather than on the view.
        final PhotoViewAttacher attacher = new PhotoViewAttacher(imgContent);
        attacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showSaveDialog();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // Reads the current visibility and sets the opposite, so each tap flips it.
                ActionBarHelper.setActionBarVisible(ImageDetailAct.this,!ActionBarHelper.isActionBarShowing(ImageDetailAct.this));
            }
        });
        Bundle extras = getIntent().getExtras();
        imageUrl = extras.getString("ImageDetailAct.Image");



        // If there is no image string, only a toast is shown and the view stays empty.
        if (imageUrl == null) {
            ToastHelper2.show(this, R.string.error_connection);

        } else {

            // Glide hands the bitmap to the SimpleTarget later, when the load finishes; the base64
            // branch sets the bitmap at once.
            if(isUrl(imageUrl)){
                Glide.with(this)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> target) {
                                imgContent.setImageBitmap(loadedImage);
                                // attacher.update() follows every new bitmap in both branches. Keep
                                // that order if the image-setting code changes.
                                attacher.update();
                            }
                        });


            }else{
                Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(imageUrl);
                imgContent.setImageBitmap(bitmap);
                // update makes the attacher recompute its scaling for the new drawable's size.
                attacher.update();
            }


        }

    }

    @OnClick(R.id.imageBack)
    public void back(View v) {
        finish();
    }

    @OnClick(R.id.imageMore)
    public void more(final View v) {

        PopupMenu popupMenu = new PopupMenu(this, v);
        // Whichever item is picked, the listener saves imageUrl and returns true to mark the click
        // as handled.
        popupMenu.getMenuInflater().inflate(R.menu.activity_image_detail, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                GalleryImageSaver.saveImageFromUrl(ImageDetailAct.this,imageUrl);
                return true;
            }
        });

        popupMenu.show();
    }


    private boolean isUrl(String imageUrl) {
        // Any string that begins with "http", including "https", counts as a URL; everything else
        // goes to base64 decoding.
        return imageUrl.startsWith("http");
    }

    private void showSaveDialog() {
        // A single entry, so the list dialog offers only the save action.
        final String items[] = {getString(R.string.save_image)};

        AlertDialog.Builder ab = new AlertDialog.Builder(this);

        ab.setItems(items, ImageDetailClickListener.create(this));
        AlertDialogFragment dialogFragment = new AlertDialogFragment();
        dialogFragment.setDialog(ab.create());
        dialogFragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
    }

    /**
     * dialog and which are not used; every call saves imageUrl.
     */
    private void saveImage(DialogInterface dialog, int which) {
        GalleryImageSaver.saveImageFromUrl(this,imageUrl);
    }

    /**
     * Static entry point that lets code outside the class run the private saveImage on a given
     * activity.
     */
    public static void handleSaveClick(ImageDetailAct act, DialogInterface dialog, int which) {
        act.saveImage(dialog, which);
    }

}
