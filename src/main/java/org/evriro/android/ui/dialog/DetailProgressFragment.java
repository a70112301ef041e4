/*
 * Shows a full-screen dialog for composing a forum post: a title field, a strip of attached image
 * thumbnails, and below a header row a three-column grid of the phone's photos. onCreateDialog
 * binds the views and sizes the header from the screen width. It then reads every device image on
 * a background thread and posts the adapter setup back through the main handler. Tapping a photo
 * decodes it into a thumbnail tracked in attachedImages, the first photo cell opens the camera,
 * and onActivityResult adds the captured image. Scrolling fades a shadow by the computed offset,
 * and submitting hands the title, bitmaps and caption text to the app before starting
 * ForumPostService.
 */
package org.evriro.android.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.adapter.PhoneGalleryAdapter;
import org.evriro.android.services.ForumPostService;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.Logger;
import unnamed.Post2;
import unnamed.ToastHelper2;
import unnamed.FileHelper;
import unnamed.BitmapUtils;
import unnamed.IconResolver;
import unnamed.MediaStoreQuery;
import unnamed.AppPrefs;
import unnamed.ViewTinter;

public class DetailProgressFragment extends BaseDialogFragment implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @Bind(R.id.txtCaption)
    TextView txtFeed;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.shadow)
    View mShadow;
    @Bind(R.id.btnSubmit)
    ImageButton btnPost;
    @Bind(R.id.btnMore)
    ImageButton btnMore;
    @Bind(R.id.inpTitle)
    EditText inpTitle;
    @Bind(R.id.imgContent)
    ImageView imgContent;
    /**
     * Set in onAttach, and onCreateDialog, setupHeader and the photo loader all read it, so attach
     * must come before dialog creation.
     */
    private Context context;
    private LayoutInflater inflater;
    private PhoneGalleryAdapter galleryAdapter;
    @Bind(R.id.lyContainer)
    View mContainer;
    @Bind(R.id.lyMiddle)
    LinearLayout mImageContainer;
    @Bind(R.id.lvContent)
    HeaderGridView mGridView;
    /**
     * Remembers whether the last onScroll saw offset 0, so the views are reordered only once each
     * time the grid leaves the top.
     */
    private boolean scrolledToTop;
    /**
     * Keyed by each thumbnail's holder view, so adding the same photo twice makes two entries, and
     * a clear button removes exactly its own entry.
     */
    private HashMap<View, Bitmap> attachedImages = new HashMap<>();
    private Handler mainHandler = QlueApp.getInstance().getHandler();
    private Post2 feed;
    private String feedStatus;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.fragment_update_status_progress, null);
        ButterKnife.bind(this, view);

        btnPost.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        ViewTinter.tint(btnPost, getResources().getColor(R.color.light_blue));
        ViewTinter.tint(btnMore, getResources().getColor(R.color.light_blue));

        final Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        View header = inflater.inflate(R.layout.header_forum_post_fragment, mGridView, false);
        // The header is the screen width plus twice the vertical margin, for example 1080 + 16 * 2
        // = 1112. getScrollOffset rebuilds the same figure from mContainer, which is set to the
        // screen width just below.
        header.getLayoutParams().height = size.x + getResources().
                getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2;
        // The feed must be supplied in the arguments under this key, since showFeedCaption reads
        // it without a null check.
        feed = getArguments().getParcelable("ChangeStatusFragment.Feed");

        mContainer.getLayoutParams().height = size.x;
        // onItemClick treats position 0 as the header and subtracts the column count from later
        // positions to get a photo index.
        mGridView.addHeaderView(header, null, true);
        mGridView.setNumColumns(3);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
        // Load the phone's images off the main thread, then fill the grid on the main thread
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final List photos = MediaStoreQuery.queryAllImages(context);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each cell is a third of the screen width to match the three columns.
                        // galleryAdapter stays null until this posted runnable runs.
                        galleryAdapter =
                                new PhoneGalleryAdapter(mGridView, size.x / 3, DetailProgressFragment.this);
                        galleryAdapter.setPhotos(photos);
                        mGridView.setAdapter(galleryAdapter);
                    }
                });
            }
        });
        thread.start();
        setupHeader();
        showFeedCaption();
        return wrapInDialog(view);

    }

    private Dialog wrapInDialog(View view) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        // Matching the parent in both directions makes the dialog fill the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consuming only the back key's up event stops the dialog's own back handling, so
                // the discard confirmation appears instead of the dialog closing.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    confirmDiscard();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    private void setupHeader() {

        String avatar = AppPrefs.getProfile().getAvatarUrl();
        // Keeps only the text after the last slash, for example "a/b/c.png" gives "c.png". With no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        avatar = avatar.substring(avatar.lastIndexOf("/") + 1).trim();
        Logger.log(Log.INFO, "Avatar:" + avatar);
        String title = AppPrefs.getUname().trim();
        // Upper-cases the first character, so "user" becomes "User". The name must have at least
        // one character after trimming.
        title = title.substring(0, 1).toUpperCase(Locale.getDefault()) + title.substring(1);
        txtTitle.setText(title);
        imgContent.setImageDrawable(IconResolver.loadAvatarDrawable(context, avatar));
    }

    private void showFeedCaption() {
        if (feed.getTags() != null) {
            // The caption uses the second tag, so it is only shown when there are at least two
            // tags. Otherwise txtFeed keeps its layout text.
            if (feed.getTags().size() > 1) {
                // A progress of "wait", in any case, is shown as "process". Any other value is
                // shown as "complete".
                if (feed.getProgress().equalsIgnoreCase("wait")) {
                    feedStatus = "process";
                } else {
                    feedStatus = "complete";
                }
                txtFeed.setText(Html.fromHtml("<b>" + feedStatus + " : </b>" + feed.getTags().get(1)));
            }
        }
    }

    private void submitPost() {
        if (validateTitle()) {
            // The bitmaps are copied into a new list, and the caption is sent as plain text of the
            // Spanned, including the "process : " or "complete : " label.
            QlueApp.getInstance().prepareForumPost(inpTitle.getText().toString(), new java.util.ArrayList<>(attachedImages.values()), txtFeed.getText().toString());
            ForumPostService.start(context);
            ToastHelper2.showToast(context, "Posting submitted");
            // Allows dismissing even after the fragment's state has been saved.
            dismissAllowingStateLoss();
        }
    }

    private boolean validateTitle() {
        boolean valid = true;
        // Only an empty title is rejected, so a title of spaces passes.
        if (TextUtils.isEmpty(inpTitle.getText().toString())) {
            inpTitle.requestFocus();
            inpTitle.setError(getString(R.string.error_empty_string));
            valid = false;
        }
        return valid;
    }

    private void takePhoto() {
        // Clears any highlighted grid cell before leaving for the camera.
        galleryAdapter.clearSelection();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes its image to this Uri. onActivityResult then decodes the file from
        // FileHelper.getImageFile.
        intent.putExtra("output", FileHelper.createImageUri(context));
        intent.putExtra("return-data", "true");
        startActivityForResult(intent, 0x123);
    }

    private void confirmDiscard() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Discard");
        builder.setMessage("Are you sure want to discard this?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Yes closes the alert and then the whole fragment dialog. No has no
                        // listener and only closes the alert.
                        dismiss();
                    }
                }).setNegativeButton("No", null);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (v == btnPost) {
            submitPost();
        } else if (v == btnMore) {
            // Slides the photo grid back into view after it was hidden from the header.
            animateGrid(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With three columns, position 0 opens the header branch and positions 1 to 3 all map to 0
        // and open the camera. Position 7 maps to adapter index 4.
        int photoPosition = Math.max(0, position - mGridView.getNumColumns());
        if (position == 0) {
            animateGrid(true);
        } else if (photoPosition == 0) {
            takePhoto();
        } else {
            Bitmap bitmap = BitmapUtils.loadOrientedBitmap(galleryAdapter.getPhotoPath(photoPosition), 250);
            addImageThumbnail(bitmap);
            // On the first attachment the grid jumps to position 0, the header that holds the
            // thumbnail strip.
            if (attachedImages.size() == 1) {
                mGridView.setSelection(0);
            }
        }
    }

    private void addImageThumbnail(Bitmap bitmap) {
        final View imageHolder = inflater.inflate(R.layout.list_item_forum_post_image, mImageContainer, false);
        // The tag holds the bitmap, while the map below links the same holder to it for
        // submitPost.
        imageHolder.setTag(bitmap);
        ImageView imageView = (ImageView) imageHolder.findViewById(R.id.imgContent);
        ImageButton clearButton = (ImageButton) imageHolder.findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes both the map entry and the view, so a cleared image is not submitted.
                attachedImages.remove(imageHolder);
                mImageContainer.removeView(imageHolder);
            }
        });
        imageView.setImageBitmap(bitmap);
        attachedImages.put(imageHolder, bitmap);
        mImageContainer.addView(imageHolder);
        mImageContainer.requestLayout();
    }

    /**
     * A true argument scrolls to the top, slides the grid down by its own height and then sets it
     * to GONE. A false argument makes it visible first and slides it back to 0. Each call replaces
     * the listener set by the previous one.
     */
    private void animateGrid(boolean expand) {
        if (expand) {
            mGridView.smoothScrollToPosition(0);
            mGridView.animate().translationY(mGridView.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mGridView.setVisibility(View.GONE);
                }
            });
        } else {
            mGridView.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mGridView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Required by the scroll listener interface; only onScroll is used.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int offset = getScrollOffset(mGridView);

        // The shadow fades in with scrolling, for example an offset of 540 over a container of
        // 1080 gives alpha 0.5.
        float alpha = offset / (float) mContainer.getHeight();
        mShadow.setAlpha(alpha);
        if (offset == 0) {
            scrolledToTop = true;
            // At the top the image container is drawn above the grid. Once scrolling starts, the
            // shadow and then the grid are raised above it.
            mContainer.bringToFront();
        } else if (scrolledToTop) {
            scrolledToTop = false;
            mShadow.bringToFront();
            mGridView.bringToFront();
            mGridView.requestLayout();
        }
    }

    /**
     * Returns how many pixels of grid content lie above the visible area. It returns 0 when the
     * grid has no children yet.
     */
    public int getScrollOffset(AbsListView view) {
        int offset = 0;
        View firstView = view.getChildAt(0);
        if (firstView != null) {
            int firstVisiblePosition = view.getFirstVisiblePosition();
            // Assumes 3 columns, matching setNumColumns(3), with the header row as tall as the
            // header and the photo rows of equal height. For example, first position 6 is row 2;
            // with a header of 1112, a row height of 360 and a top of -100 this gives
            // 100 + 1112 + 360 = 1572.
            offset = -firstView.getTop();
            // Positions 0 to 2 are the header row, so for them only the first child's top is used.
            if (firstVisiblePosition >= 3) {
                int headerHeight = mContainer.getLayoutParams().height + getResources().
                        getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2;
                offset += headerHeight + (firstVisiblePosition / 3 - 1) * firstView.getHeight();
            }
        }
        return offset;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((resultCode == Activity.RESULT_OK)) {
            // Any OK result adds the captured photo, whatever the request code, and it is decoded
            // with 500 where gallery picks use 250.
            addImageThumbnail(BitmapUtils.loadRotatedBitmapFile(FileHelper.getImageFile(context).getPath(), 500));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
