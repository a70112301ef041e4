/*
 * Shows a full-screen dialog that lets the current user switch a post's progress between "process"
 * and "wait" and send that status to the server. The post arrives as a parcelable argument.
 * onCreateDialog inflates the layout, binds views, picks the starting status from the post and
 * installs the toggle listener. The status field is shared state: the toggle rewrites it, the
 * caption and label colors read it, and submitProgress posts it. A photo grid slides in on
 * btnMore; setupGridView starts a worker thread, loadGalleryImages fills the grid from a
 * MediaStore query on the main thread, and a grid cell can launch the camera.
 */
package org.evriro.android.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.adapter.PhoneGalleryAdapter;
import org.evriro.android.model.realm.ProgressPost;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.ScreenUtils;
import unnamed.Logger;
import unnamed.ProgressApi;
import unnamed.FeedItemListener;
import unnamed.Callback;
import unnamed.Post2;
import unnamed.DowngradeProgressRunnable;
import unnamed.DowngradeProgressCheckListener;
import unnamed.DowngradeProgressRunnable2;
import unnamed.ToastHelper2;
import unnamed.FileHelper;
import unnamed.BitmapUtils;
import unnamed.BundleUtil;
import unnamed.ImageLoader;
import unnamed.MediaStoreQuery;
import unnamed.Session;
import unnamed.ViewTinter;

/**
 * Acts as its own click, scroll and grid-item listener; onClick tells the buttons apart by
 * identity.
 */
public class DowngradeProgressFragment extends BaseSupportDialogFragment
        implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent)               HeaderGridView      mGridView;
    @Bind(R.id.lyContainer)             View                mContainer;
    @Bind(R.id.lyBottom1)               View                lyImage;
    @Bind(R.id.lyBottom)                View                lyCamera;
    @Bind(R.id.btnSubmit)               ImageButton         btnPost;
    @Bind(R.id.btnClear)                ImageButton         btnClear;
    @Bind(R.id.imgContent)              ImageView           imgAvatar;
    @Bind(R.id.imgLabel)                ImageView           imgSelected;
    @Bind(R.id.btnMore)                 ImageButton         btnMore;
    @Bind(R.id.inpTitle)                EditText            inpTitle;
    @Bind(R.id.txtTitle)                TextView            txtTitle;
    @Bind(R.id.txtCaption)              TextView            txtFeed;
    @Bind(R.id.shadow)                  View                mShadow;
    @Bind(R.id.togglebutton)            ToggleButton        toggleBtn;
    @Bind(R.id.txtComplete)             TextView            txtComplete;
    @Bind(R.id.txtProgress)             TextView            txtProgress;

    /**
     * Bound to the main looper in the constructor so that work running on another thread can hand
     * adapter setup back to the UI thread.
     */
    private Handler                     mainHandler;
    /**
     * True while the grid sits at offset zero; it lets onScroll reorder the stacked views only on
     * the first move away from the top.
     */
    private boolean                     atTop;
    /**
     * Holds "process" or "wait"; it is the value submitted to the server and shown in the caption.
     */
    private String                      status;
    private Bitmap                      selectedBitmap;
    private PhoneGalleryAdapter         adapter;
    private Post2                       feed;
    private FeedItemListener            listener;

    /**
     * The key used here must match the one read in onCreateDialog. The post must be non-null
     * there, because its progress is read without a check.
     */
    public static DowngradeProgressFragment newInstance(Post2 feed) {
        Bundle args = new Bundle();
        args.putParcelable("DowngradeProgressFragment.Feed", feed);

        DowngradeProgressFragment fragment = new DowngradeProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DowngradeProgressFragment() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A target that is not a FeedItemListener is logged and leaves listener null, and a
            // missing target also gives null. submitProgress then falls back to the target
            // fragment's onActivityResult.
            listener = (FeedItemListener)getTargetFragment();
        } catch (ClassCastException e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_downgrade_status_progress, null);
        ButterKnife.bind(this, view);
        btnPost.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        inpTitle.setVisibility(View.GONE);

        // Tint the action buttons
        int color = getResources().getColor(R.color.light_blue);
        ViewTinter.tint(btnPost, color);
        ViewTinter.tint(btnMore, color);

        // Size the grid header to the screen width
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);

        // The header is one screen width tall plus the vertical margin above and below. For
        // example, a 1080 px wide screen with a 16 px margin gives 1112 px, while the container
        // above it becomes a 1080 px square.
        View header = inflater.inflate(R.layout.header_forum_post_fragment, mGridView, false);
        header.getLayoutParams().height = screenSize.x
                + getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2;

        mContainer.getLayoutParams().height = screenSize.x;
        mGridView.addHeaderView(header, null, true);

        feed = getArguments().getParcelable("DowngradeProgressFragment.Feed");

        // The starting status is the opposite of the post's current progress. A post in "process"
        // starts at "wait" with the toggle off and locked; any other value starts at "process"
        // with the toggle on and editable. Both branches call animateGridVisibility(true), which
        // keeps the grid hidden.
        if(feed.getProgress().equalsIgnoreCase("process")){
            status = "wait";
            toggleBtn.setChecked(false);
            toggleBtn.setEnabled(false);
            mContainer.bringToFront();
            animateGridVisibility(true);
        }else{
            status = "process";
            toggleBtn.setChecked(true);
            toggleBtn.setEnabled(true);
            animateGridVisibility(true);
        }

        // Status must be set before bindFeedText, which prints it. That call installs the toggle
        // listener only after the initial setChecked, so the starting state does not fire it.
        bindHeader();
        bindFeedText();
        return buildDialog(view);
    }

    private void setupGridView() {

        // Three columns matches the fixed divisor in computeScrollOffset and the third of the
        // screen width given to each cell.
        mGridView.setNumColumns(3);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);

        // Starts the runnable on a new thread, leaving the UI thread free; animateGridVisibility
        // reaches this only while adapter is still null.
        Thread thread = new Thread(DowngradeProgressRunnable.create(this));
        thread.start();
    }

    private void loadGalleryImages(){

        // The query runs on the calling thread. Only adapter creation and setAdapter are posted to
        // the main handler, because views must be touched on the UI thread.
        final List images = MediaStoreQuery.queryAllImages(context);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each cell is a third of the screen width, for example 360 px on a 1080 px
                // screen.
                adapter = new PhoneGalleryAdapter(mGridView, ScreenUtils.getScreenSize().x / 3, DowngradeProgressFragment.this);
                adapter.setItems(images);
                mGridView.setAdapter(adapter);
            }
        });
    }

    private Dialog buildDialog(View view) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00004000));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Back is caught on key release and consumed, so leaving asks for confirmation instead of
        // closing the dialog. Every other key is passed on.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    confirmDiscard();
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    private void bindHeader() {
        String avatarUrl = Session.getProfile().getAvatarUrl();
        String userName = Session.getUname().trim();
        // Upper-cases the first letter of the trimmed name, so " user" becomes "User". The name
        // must be non-empty after trimming.
        userName = userName.substring(0, 1).toUpperCase(Locale.getDefault()) + userName.substring(1);
        txtTitle.setText(userName);
        ImageLoader.loadImage(context, avatarUrl, imgAvatar);
    }

    private void bindFeedText() {
        // The caption uses the post's second tag and is left unchanged when there are fewer than
        // two tags.
        if (feed.getTags() != null && feed.getTags().size() > 1) txtFeed.setText(Html.fromHtml("<b>"+status+" : </b>"+feed.getTags().get(1)));
        toggleBtn.setOnCheckedChangeListener(DowngradeProgressCheckListener.create(this));
    }

    /**
     * Both branches set the new status, refresh the caption and call animateGridVisibility(true),
     * which hides the grid and recolors the labels for that status.
     */
    private void applyToggleState(CompoundButton buttonView, boolean isChecked){
        if(isChecked){
            status = "process";
            bindFeedText();
            animateGridVisibility(true);
        }else{
            status = "wait";
            bindFeedText();
            animateGridVisibility(true);
        }

    }


    private void submitProgress() {
        // The request carries the post id as text, an empty description and the current status.
        ProgressPost progress = new ProgressPost();

        progress.setId(String.valueOf(feed.getId()));
        progress.setDesc("");
        progress.setStatus(status);

        // Show our progress dialog
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Posting...");

        ProgressApi progressApi = new ProgressApi(context);
        progressApi.postProgress(progress, new Callback<String>() {

            @Override
            public void handle(String result, Bundle extra) {
                // The progress dialog and this fragment close before the result is checked,
                // whatever it is. dismissAllowingStateLoss tolerates a callback that arrives after
                // state is saved.
                progressDialog.cancel();
                dismissAllowingStateLoss();
                // A null result and "true" both count as success, but only "true" tells the caller
                // to refresh, through listener or else the target fragment with RESULT_OK and the
                // extras as an Intent. Any other string is reported as a failure.
                if(result == null){

                    ToastHelper2.show(context, "Success update progress to " +status);
                    showFavoriteAfterDelay(extra);
                }
                else if (result.equalsIgnoreCase("true")) {
                    if (listener != null) {
                        listener.onRefresh();
                    } else {
                        BaseSupportFragment fragment = (BaseSupportFragment) getTargetFragment();
                        if (fragment != null)
                            fragment.onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, BundleUtil.toIntent(extra));
                    }
                    ToastHelper2.show(context, "Success update progress to " +status);
                    showFavoriteAfterDelay(extra);

                } else {
                    ToastHelper2.show(context, "Failed update progress to " +status);
                }
            }
        });
    }

    private void showFavoriteAfterDelay(Bundle extra){
        // Only extras with "favorite" set to true schedule the favorite message, which appears
        // 2000 ms later.
        if(extra != null && extra.getBoolean("favorite", false)){
            final Handler handler = new Handler();
            handler.postDelayed(DowngradeProgressRunnable2.create(this), 2000);
        }
    }

    private void showAddedToFavorite(){
        ToastHelper2.show(context, R.string.qlue_added_to_favorite);
    }

    private void openCamera() {
        adapter.reset();

        // The camera is asked to write its picture to FileHelper's output URI. onActivityResult
        // then reads the photo from a file path rather than from the returned Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getOutputUri(context));
        intent.putExtra("return-data", "true");
        // Camera capture request code
        startActivityForResult(intent, 291);
    }

    private void confirmDiscard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Discard");
        builder.setMessage("Are you sure want to discard this?");
        // Yes closes the alert and then this fragment; No only closes the alert.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismiss();
            }
        });
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (v == btnPost) {
            submitProgress();
        } else if (v == btnMore) {
            animateGridVisibility(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header fills the first row; the first cell after it opens the camera
        int newPos = Math.max(0, position - mGridView.getNumColumns());

        // With three columns, position 0 slides the grid away, and positions 1 to 3 all give
        // newPos 0 and open the camera. For example, position 5 gives newPos 2 and loads that
        // gallery image scaled with 250.
        if (position == 0) {
            animateGridVisibility(true);
        } else if (newPos == 0) {
            openCamera();
        } else {
            showSelectedImage(BitmapUtils.loadScaledBitmapFromFile(adapter.getImagePath(newPos), 250));
        }
    }

    private void showSelectedImage(Bitmap bitmap) {
        selectedBitmap = bitmap;
        // The clear button only hides the preview layout; selectedBitmap keeps the image.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyImage.setVisibility(View.GONE);
            }
        });
        imgSelected.setImageBitmap(selectedBitmap);
        lyImage.setVisibility(View.VISIBLE);
    }

    /**
     * Despite the name, true slides the grid down by its own height and hides it, and false slides
     * it back to rest and shows it.
     */
    private void animateGridVisibility(boolean show) {
        if (show) {
            mGridView.smoothScrollToPosition(0);
            // At the end of the slide, the grid, preview and camera bar are hidden and the
            // selection is dropped. "wait" highlights the progress label in red; any other status
            // highlights the complete label in yellow.
            mGridView.animate().translationY(mGridView.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mGridView.setVisibility(View.GONE);
                    lyImage.setVisibility(View.GONE);
                    if(status.equalsIgnoreCase("wait")){
                        selectedBitmap = null;
                        lyCamera.setVisibility(View.GONE);
                        txtProgress.setBackgroundResource(R.drawable.bg_red_rounded);
                        txtComplete.setBackgroundResource(R.drawable.bg_white_rounded);
                        txtProgress.setTextColor(getResources().getColor(R.color.white));
                        txtComplete.setTextColor(getResources().getColor(R.color.black_button));

                    }else{
                        selectedBitmap = null;
                        lyCamera.setVisibility(View.GONE);
                        txtProgress.setBackgroundResource(R.drawable.bg_white_rounded);
                        txtComplete.setBackgroundResource(R.drawable.bg_yellow_rounded);
                        txtProgress.setTextColor(getResources().getColor(R.color.black_button));
                        txtComplete.setTextColor(getResources().getColor(R.color.white));

                    }

                }
            });
        } else {
            // Visibility changes at the start of the animation so the grid can be seen while it
            // slides in. The complete label turns green, and the gallery is set up on the first
            // opening.
            mGridView.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mGridView.setVisibility(View.VISIBLE);
                    lyCamera.setVisibility(View.VISIBLE);
                    txtProgress.setBackgroundResource(R.drawable.bg_white_rounded);
                    txtComplete.setBackgroundResource(R.drawable.bg_green_rounded);
                    txtProgress.setTextColor(getResources().getColor(R.color.black_button));
                    txtComplete.setTextColor(getResources().getColor(R.color.white));
                    if (adapter == null) setupGridView();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The shadow fades in with scroll depth; for example, a 150 px offset over a 600 px
        // container gives alpha 0.25.
        int offset = computeScrollOffset(mGridView);
        float perc = (float) offset / (float) mContainer.getHeight();

        mShadow.setAlpha(perc);

        // At the top, the container comes to the front. The first scroll away puts the shadow and
        // then the grid above it, and later scrolls skip this until the top is reached again.
        if (offset == 0) {
            atTop = true;
            mContainer.bringToFront();
        } else if (atTop) {
            atTop = false;
            mShadow.bringToFront();
            mGridView.bringToFront();
            mGridView.requestLayout();
        }
    }

    /**
     * Estimates the pixels scrolled as the hidden part of the first visible child plus the full
     * rows above it, assuming three columns and equal row heights. For example, first visible
     * position 7, child top -40 and height 200 give 40 + 2 × 200 = 440. An empty grid gives 0.
     */
    public int computeScrollOffset(AbsListView listView) {
        View firstChild = listView.getChildAt(0);
        if (firstChild == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = -firstChild.getTop();
        int childCount = firstVisiblePosition / 3;

        return top + childCount * firstChild.getHeight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any successful result, whatever the request code, loads the photo from the temp file
        // path with rotation applied and size 500, and shows it in the preview.
        if (resultCode == Activity.RESULT_OK) {
            String path = FileHelper.createTempFile(context).getPath();
            showSelectedImage(BitmapUtils.loadRotatedBitmapFile(path, 500));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These static forwarders let code outside this class reach the private toggle, gallery and
     * favorite methods of a given instance.
     */
    public static void onToggleChangedFor(DowngradeProgressFragment dgf, CompoundButton buttonView, boolean isChecked) {
        dgf.applyToggleState(buttonView, isChecked);
    }

    public static void loadGalleryFor(DowngradeProgressFragment dgf) {
        dgf.loadGalleryImages();
    }

    public static void showAddedToFavoriteFor(DowngradeProgressFragment dgf) {
        dgf.showAddedToFavorite();
    }
}
