/*
 * Runs a full-screen dialog where the user moves a post's progress between process and complete
 * and writes a description. For complete, the user also attaches a photo from the phone gallery or
 * the camera. onCreateDialog binds the layout, reads the post from the arguments and picks the
 * starting status. The toggle, gallery grid and camera then fill the shared status and
 * selectedBitmap fields. submitPost checks those fields, encodes the photo, sends the update
 * through ProgressApi and reports the outcome to the target fragment. Scrolling the grid moves a
 * header container and a shadow in front of it or behind it.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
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
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.adapter.PhoneGalleryAdapter;
import org.evriro.android.model.realm.ProgressPost;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.ProgressApi;
import unnamed.FeedItemListener;
import unnamed.EventHandler;
import unnamed.Post2;
import unnamed.UpgradeProgressCheckListener;
import unnamed.UpgradeProgressRunnable;
import unnamed.ToastHelper2;
import unnamed.FileUtils;
import unnamed.BitmapUtils;
import unnamed.BundleUtil;
import unnamed.ImageLoader;
import unnamed.MediaStoreQuery;
import unnamed.AppPrefs;
import unnamed.ViewTinter;

/**
 * Handles its own post and camera buttons, clicks on gallery cells and grid scrolling; these are
 * wired in onCreateDialog and initGallery.
 */
public class UpgradeProgressFragment extends BaseSupportDialogFragment
        implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lyContainer)
    View mContainer;
    @Bind(R.id.shadow)
    View mShadow;
    @Bind(R.id.lyBottom1)
    View lyImage;
    @Bind(R.id.lyBottom)
    View lyCamera;
    @Bind(R.id.imgContent)
    ImageView imgAvatar;
    @Bind(R.id.imgLabel)
    ImageView imgSelected;
    @Bind(R.id.btnClear)
    ImageButton btnClear;
    @Bind(R.id.btnMore)
    ImageButton btnMore;
    @Bind(R.id.btnSubmit)
    ImageButton btnPost;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtCaption)
    TextView txtFeed;
    @Bind(R.id.togglebutton)
    ToggleButton toggleBtn;
    @Bind(R.id.txtProgress)
    TextView txtProgress;
    @Bind(R.id.txtComplete)
    TextView txtComplete;
    @Bind(R.id.inpTitle)
    EditText inpTitle;
    @Bind(R.id.lvContent)
    HeaderGridView mGridView;
    /**
     * True once the grid has been seen at scroll offset zero. It starts false, so onScroll only
     * reorders views after the grid has returned to the top once.
     */
    private boolean atTop;
    /**
     * Photo to upload. It is required when status is complete, and it is cleared by the clear
     * button or when the grid hides in process mode.
     */
    private Bitmap selectedBitmap;
    /**
     * Bound to the main looper, so results from the gallery thread can touch views.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhoneGalleryAdapter galleryAdapter;
    /**
     * Either process or complete. It drives the tab colours, the caption and the status sent with
     * the update.
     */
    private String status;
    private Post2 feed;
    /**
     * Null when there is no target fragment or the target is not a FeedItemListener.
     */
    private FeedItemListener targetListener;

    /**
     * The argument key must match the one read in onCreateDialog, which expects a non-null post.
     */
    public static UpgradeProgressFragment newInstance(Post2 feed) {
        Bundle args = new Bundle();
        args.putParcelable("UpdateProgressFragment.Feed", feed);
        UpgradeProgressFragment fragment = new UpgradeProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Casting a null target yields null without an exception, so targetListener ends up null
        // both with no target and with a target of another type.
        try {
            targetListener = (FeedItemListener) (getTargetFragment());
        } catch (ClassCastException e) {
            // target is no listener; the result goes through onActivityResult instead
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used, so the listeners and tints
        // come after it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_update_status_progress, null);
        ButterKnife.bind(this, rootView);
        btnPost.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        ViewTinter.tint(btnPost, getResources().getColor(R.color.light_blue));
        ViewTinter.tint(btnMore, getResources().getColor(R.color.light_blue));
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        // The header and mContainer are sized from the screen width. On a 1080 pixel wide screen
        // with a 16 pixel margin, the container is 1080 tall and the header 1112, which leaves
        // room for the margin above and below.
        View headerView = inflater.inflate(R.layout.header_forum_post_fragment, mGridView, false);

        headerView.getLayoutParams().height = size.x
                + getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2;
        mContainer.getLayoutParams().height = size.x;

        mGridView.addHeaderView(headerView, null, true);

        feed = getArguments().getParcelable("UpdateProgressFragment.Feed");
        // A post whose progress is wait starts in process mode with the grid hidden. Any other
        // value starts in complete mode, with the toggle locked on and the camera row shown.
        if (feed.getProgress().equalsIgnoreCase("wait")) {
            status = "process";
            toggleBtn.setChecked(false);
            mContainer.bringToFront();
            setGridHidden(true);
        } else {
            status = "complete";
            toggleBtn.setChecked(true);
            toggleBtn.setEnabled(false);
            mContainer.bringToFront();
            lyCamera.setVisibility(View.VISIBLE);
            setGridHidden(false);
        }
        bindHeader();
        updateFeed();

        return wrapInDialog(rootView);
    }

    private void initGallery() {
        final Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        mGridView.setNumColumns(3);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);
        // The media store query runs off the main thread and only the adapter setup is posted
        // back. Each cell is a third of the screen width, matching the three columns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List drmap = MediaStoreQuery.queryAllImages(context);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        galleryAdapter = new PhoneGalleryAdapter(mGridView, size.x / 3, UpgradeProgressFragment.this);
                        galleryAdapter.setItems(drmap);
                        mGridView.setAdapter(galleryAdapter);
                    }
                });
            }
        }).start();
    }

    private Dialog wrapInDialog(View rootView) {
        Dialog dialog = new Dialog(getActivity());
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        // MATCH_PARENT in both directions, so the dialog fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogx, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the key release is handled, so one press opens one discard prompt. Other
                // keys return false and keep their usual handling.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    // back pressed
                    confirmDiscard();

                    handled = true;
                }
                return handled;
            }
        });
        return dialog;
    }

    private void bindHeader() {
        String imgUrl = AppPrefs.getProfile().getAvatarUrl();
        String author = AppPrefs.getUname().trim();
        // Capitalises only the first letter of the trimmed user name, so ann becomes Ann.
        String titleString = author.substring(0, 1).toUpperCase(Locale.getDefault()) + author.substring(1);
        txtTitle.setText(titleString);
        ImageLoader.loadImage(context, imgUrl, imgAvatar);
    }

    private void updateFeed() {
        // The caption uses the second tag, so it needs at least two. For status process and tags
        // [x, y] it reads "process : y" with the label in bold.
        if (feed.getTags() != null && feed.getTags().size() > 1) {
            Spanned caption = Html.fromHtml("<b>" + status + " : </b>" + feed.getTags().get(1));
            txtFeed.setText(caption);
        }
        // Registered after the caption is set, and registered again on every status change, since
        // applyCheckedState calls this method.
        toggleBtn.setOnCheckedChangeListener(UpgradeProgressCheckListener.create(this));
    }

    /**
     * Reached through the static onCheckedChanged bridge. It flips status, rebuilds the caption
     * and recolours the tabs.
     */
    private void applyCheckedState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            status = "complete";
            updateFeed();
        } else {
            status = "process";
            updateFeed();
        }
        updateTabs();
    }

    private void submitPost() {

        if (!validateInput()) {
            return;
        }
        ProgressPost post = new ProgressPost();
        post.setId(String.valueOf(feed.getId()));
        post.setDesc(String.valueOf(inpTitle.getText().toString()));
        post.setStatus(status);

        // Only complete updates carry a photo, sent as Base64 text of a JPEG at quality 75.
        // validateInput has already made sure selectedBitmap is set in this case.
        if (status.equalsIgnoreCase("complete")) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
            post.setFile(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
        }
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, "Posting...");

        new ProgressApi(context).postProgress(post, new EventHandler<String>() {
            @Override
            public void handle(String command, Bundle params) {
                // The progress dialog and this fragment are closed before the outcome is checked,
                // so a failure shows only as a toast.
                progressDialog.cancel();
                dismissAllowingStateLoss();
                // A null command counts as success but notifies neither the listener nor the
                // target fragment; only the string true does that.
                if (command == null) {
                    ToastHelper2.show(context, "Success update progress to " + status);
                    handlePostResult(params);
                } else if (command.equalsIgnoreCase("true")) {
                    if (targetListener != null) {
                        targetListener.onRefresh();
                    } else {
                        // Without a listener, the result reaches the target as an activity result,
                        // built from the returned bundle and the target's request code.
                        BaseSupportFragment target = (BaseSupportFragment) getTargetFragment();
                        if (target != null) {
                            target.onActivityResult(getTargetRequestCode(),
                                    Activity.RESULT_OK, BundleUtil.toIntent(params));
                        }
                    }
                    ToastHelper2.show(context, "Success update progress to " + status);
                    handlePostResult(params);
                } else {
                    ToastHelper2.show(context, "Failed update progress to " + status);
                }
            }
        });
    }

    private void handlePostResult(Bundle params) {
        // When the returned bundle marks favorite, the UpgradeProgressRunnable step is scheduled
        // two seconds later.
        if (params != null && params.getBoolean("favorite", false)) {
            new Handler().postDelayed(UpgradeProgressRunnable.create(this),
                    2000L);
        }
    }

    private void showFavoriteToast() {
        ToastHelper2.showRes(context, R.string.qlue_added_to_favorite);
    }

    /**
     * Checks every rule before returning, so the user sees all problems at once. An empty
     * description focuses the field and marks it, and complete mode without a photo shows a toast.
     */
    private boolean validateInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(inpTitle.getText().toString())) {
            valid = false;
            inpTitle.requestFocus();
            inpTitle.setError(getString(R.string.error_empty_string));
        }
        if (status.equalsIgnoreCase("complete") && selectedBitmap == null) {
            Toast.makeText(context, "Foto masih kosong, silahkan diisi terlebih dahulu", Toast.LENGTH_LONG).show();
            valid = false;
        }
        return valid;
    }

    private void launchCamera() {
        if (galleryAdapter != null) {
            galleryAdapter.reset();
        }

        // The camera writes the full image to the capture URI, and onActivityResult reads it back
        // from the matching file location.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getCaptureUri(context));
        i.putExtra("return-data", "true");
        // onActivityResult does not check this request code and treats any RESULT_OK as a camera
        // photo.
        startActivityForResult(i, 291);
    }

    private void confirmDiscard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Discard");
        builder.setMessage("Are you sure want to discard this?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dismiss();
            }
        });
        builder.setNegativeButton("No", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == btnPost) {
            submitPost();
        } else if (v == btnMore) {
            launchCamera();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header row first, so gallery indexes are shifted by the column
        // count. With three columns, position 0 hides the grid. Positions 1 to 3 clamp or shift to
        // index 0 and open the camera. Position 5 gives index 2 and loads that image scaled to
        // 250.
        int offset = mGridView.getNumColumns();
        int galleryPos = Math.max(0, position - offset);
        if (position == 0) {
            setGridHidden(true);
        } else if (galleryPos == 0) {
            launchCamera();
        } else {
            setSelectedImage(BitmapUtils.loadScaledBitmapFromFile(galleryAdapter.getImagePath(galleryPos), 250));
        }
    }

    private void setSelectedImage(Bitmap selectedBitmap) {
        this.selectedBitmap = selectedBitmap;
        // The clear button is rewired on each selection. It drops the photo and hides the preview,
        // so a later complete submit fails validation until a new photo is picked.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeProgressFragment.this.selectedBitmap = null;
                lyImage.setVisibility(View.GONE);
            }
        });
        imgSelected.setImageBitmap(this.selectedBitmap);
        lyImage.setVisibility(View.VISIBLE);
    }

    private void updateTabs() {
        if (status.equalsIgnoreCase("process")) {
            txtProgress.setBackgroundResource(R.drawable.bg_yellow_rounded);
            txtComplete.setBackgroundResource(R.drawable.bg_white_rounded);
            txtProgress.setTextColor(getResources().getColor(R.color.white));
            txtComplete.setTextColor(getResources().getColor(R.color.black_button));
            lyCamera.setVisibility(View.GONE);
        } else {
            txtProgress.setBackgroundResource(R.drawable.bg_white_rounded);
            txtComplete.setBackgroundResource(R.drawable.bg_green_rounded);
            txtProgress.setTextColor(getResources().getColor(R.color.black_button));
            txtComplete.setTextColor(getResources().getColor(R.color.white));
            lyCamera.setVisibility(View.VISIBLE);
        }
    }

    // slides the gallery grid out of view (hidden) or back in, loading the gallery on first show
    private void setGridHidden(boolean hidden) {
        // Hiding scrolls to the top and slides the grid down by its own height. The grid becomes
        // GONE only when the slide ends, and in process mode the photo is dropped, since
        // submitPost would not send it.
        if (hidden) {
            mGridView.smoothScrollToPosition(0);
            mGridView.animate().translationY(mGridView.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mGridView.setVisibility(View.GONE);
                    lyImage.setVisibility(View.GONE);

                    if (status.equalsIgnoreCase("process")) {
                        selectedBitmap = null;
                    }
                }
            });
        } else {
            // Showing makes the grid visible as the slide starts, and loads the gallery the first
            // time while galleryAdapter is still null.
            mGridView.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mGridView.setVisibility(View.VISIBLE);
                    if (galleryAdapter == null) {
                        initGallery();
                    }
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The shadow fades in with scroll distance relative to the container height: 200 pixels
        // over a 1000 pixel container gives alpha 0.2.
        int scrollY = computeScrollOffset(mGridView);
        float ratio = (float) scrollY / mContainer.getHeight();
        mShadow.setAlpha(ratio);
        // At the top, the square container is drawn above the grid. After leaving the top, the
        // shadow and then the grid are brought to the front, once per departure thanks to atTop.
        if (scrollY == 0) {
            atTop = true;
            mContainer.bringToFront();
        } else if (atTop) {
            atTop = false;
            mShadow.bringToFront();
            mGridView.bringToFront();
            mGridView.requestLayout();
        }
    }

    // approximate vertical scroll offset of a three-column grid
    public int computeScrollOffset(AbsListView view) {
        int result;
        View c = view.getChildAt(0);
        if (c == null) {
            result = 0;
        } else {
            int scrollY = -c.getTop();
            int pos = view.getFirstVisiblePosition();
            // Rows above the first visible cell count as pos / 3 times the first child's height,
            // plus how far that child is scrolled off. Position 7, height 200 and top -50 give 2 *
            // 200 + 50 = 450.
            result = pos / 3 * c.getHeight() + scrollY;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled capture, leaves the current photo
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            setSelectedImage(BitmapUtils
                    .loadRotatedBitmapFile(FileUtils.getCaptureLocation(context).getPath(), 500));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Lets code outside this class, such as the toggle listener built in updateFeed, reach the
     * private applyCheckedState.
     */
    public static void onCheckedChanged(UpgradeProgressFragment object, CompoundButton buttonView, boolean isChecked) {
        object.applyCheckedState(buttonView, isChecked);
    }

    /**
     * Gives code outside this class a way to reach the private showFavoriteToast.
     */
    public static void callShowFavoriteToast(UpgradeProgressFragment object) {
        object.showFavoriteToast();
    }
}
