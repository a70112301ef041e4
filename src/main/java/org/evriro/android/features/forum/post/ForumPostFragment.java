/*
 * Shows a full-screen dialog for writing a forum post or comment: a title, a body with user
 * tagging, images picked from a phone gallery grid or the camera, and optional vote choices.
 * onCreate injects the presenter, onCreateDialog binds the views and builds the grid, and the
 * presenter is attached as the view's owner from onStart until onStop. Results reach the fragment
 * through the ResultListener methods such as showUser, showGallery, showVoteFields and showAd.
 * Submitting first validates the input, then hands the text and URL-encoded choices to the
 * presenter. The public static ...For methods make private handlers callable from outside the
 * class.
 */
package org.evriro.android.features.forum.post;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.startapp.android.publish.nativead.NativeAdDetails;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.PhoneGalleryAdapter;
import org.evriro.android.features.forum.ads.ForumAdsDialog;
import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.ui.dialog.common.AlertSupportDialogFragment;
import org.evriro.android.ui.dialog.common.BaseSupportGMSDialogFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.ForumCategory;
import unnamed.BitmapUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.support.v4.content.ContextCompat;
import unnamed.FileHelper;
import unnamed.FontProvider;
import unnamed.ForumComponentFactory;
import unnamed.ToastHelper;
import unnamed.LocationInfo;
import unnamed.ForumPostFragmentBooleanAction;
import unnamed.ForumPostFragmentBooleanFunction;
import unnamed.ForumPostFragmentDialogClick;
import unnamed.ForumPostFragmentClick;
import unnamed.ForumPostFragmentImageClick;
import unnamed.ForumPostFragmentOtherClick;
import unnamed.ForumPostFragmentDismissListener;
import unnamed.ForumPostFragmentStringCombiner;
import unnamed.ForumPostFragmentKeyListener;
import unnamed.ForumPostPresenter;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import rx.Observable;
import unnamed.UserApi;
import unnamed.ResultListener;
import unnamed.ScreenUtils;
import unnamed.TaggingHelper;
import unnamed.TextChangeObservable;
import unnamed.ToastHelper2;
import unnamed.TouchEventFactory;
import unnamed.ViewAnimUtils;

/**
 * The editor sits in the grid's header row, so scrolling the gallery also moves the editor;
 * onScroll reorders views and fades a shadow as this happens.
 */
public class ForumPostFragment extends BaseSupportGMSDialogFragment implements AbsListView.OnScrollListener, ResultListener {
    @Bind(R.id.lvContent)
    HeaderGridView mGridView;
    @Bind(R.id.lyContainer)
    View mContainer;
    @Bind(R.id.lyMiddle)
    LinearLayout mImageContainer;
    @Bind(R.id.imgContent)
    ImageView imgAvatar;
    @Bind(R.id.inpContent)
    MultiAutoCompleteTextView inpContent;
    @Bind(R.id.inpTitle)
    EditText inpTitle;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtCaption)
    TextView txtCaption;
    @Bind(R.id.btnExpand)
    View mBtnVote;
    @Bind(R.id.btnSubmit)
    ImageButton btnSubmit;
    @Bind(R.id.btnMore)
    View mBtnCamera;
    @Bind(R.id.shadow)
    View mShadow;
    @Bind(R.id.lyVote)
    ViewGroup mVoteContainer;
    @Bind(R.id.btnEdit)
    View mBtnAddMoreVote;
    @Bind(R.id.pbLoad)
    View loadingView;

    /**
     * Top of scroll gridView
     */
    private boolean atTop;
    /**
     * The angle for the next rotate click. It is shared by every image item and cycles 90, 180,
     * 270, 0.
     */
    int rotationAngle = 90;

    /**
     * Set by the injection in onCreate. onCreateDialog and initGallery call it directly, so
     * injection must come first.
     */
    public ForumPostPresenter presenter;

    private PhoneGalleryAdapter galleryAdapter;
    private TaggingHelper taggingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish here, before onCreateDialog uses the presenter.
        ForumComponentFactory.createPostComponent(context, getApiClient()).inject(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_forum, null);
        // Views must be bound before initGallery and setupGridHeader, because both read bound
        // fields.
        ButterKnife.bind(this, view);
        int screenWidth = ScreenUtils.getScreenSize().x;
        initGallery(screenWidth);
        setupGridHeader(screenWidth);
        // The presenter is given this view in initGallery, so the gallery and username results
        // have a view to reach.
        presenter.loadGallery();
        presenter.bindUsername();
        return createDialog(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If injection left presenter null, both calls are skipped. taggingHelper is created in
        // setupGridHeader, which runs earlier in onCreateDialog.
        if (presenter != null) {
            presenter.setView(this);
            taggingHelper.attach(inpContent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The view is detached without a null check, so presenter must be set by this point.
        presenter.setView(null);
    }

    private void initGallery(int screenWidth) {
        // Each gallery cell is a third of the screen width, matching the three columns set in
        // setupGridHeader. For example, a width of 1080 gives cells of 360.
        galleryAdapter = new PhoneGalleryAdapter(mGridView, screenWidth / 3, this);
        presenter.setView(this);
        // setView comes before restoreArguments, so a result raised while the arguments are
        // restored can reach this view.
        presenter.restoreArguments(getArguments());
    }

    private void setupGridHeader(int screenWidth) {
        inpTitle.setTypeface(FontProvider.getTypeface(context));
        inpContent.setTypeface(FontProvider.getTypeface(context));
        View headerView = inflater.inflate(R.layout.header_forum_post_fragment, mGridView, false);
        // The header is a square of screen width plus a vertical margin above and below. With a
        // width of 1080 and a margin of 16, its height is 1112, and mContainer is 1080.
        headerView.getLayoutParams().height = screenWidth + getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2;
        mContainer.getLayoutParams().height = screenWidth;
        mGridView.addHeaderView(headerView, null, true);
        mGridView.setNumColumns(3);
        mGridView.setOnScrollListener(this);
        taggingHelper = TaggingHelper.create(new UserApi(context), new TaggingListAdapter(context));
        taggingHelper.attach(inpContent);
    }

    /**
     * Public forwarder so onBackKey can be called from outside the class.
     */
    public static boolean onBackKeyFor(ForumPostFragment fragment, DialogInterface dialog, int keyCode, KeyEvent event) {
        return fragment.onBackKey(dialog, keyCode, event);
    }

    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Only the key-up of Back is consumed. Every other key event returns false and falls
        // through to the dialog's own handling. An open vote panel is closed first; otherwise the
        // user is asked whether to discard.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (isVoteVisible()) {
                onToggleVote();
            } else {
                confirmDiscard();
            }
            consumed = true;
        }
        return consumed;
    }

    /**
     * Nothing is sent while any required field is empty. validateInput marks those fields with
     * errors instead.
     */
    private void submitPost() {
        if (validateInput()) {
            presenter.submitPost(context, inpTitle.getText().toString(), inpContent.getText().toString(), collectVoteChoices());
        }
    }

    private List<String> collectVoteChoices() {
        List<String> choices = new ArrayList<>();
        // Choices follow the order of the vote items in mVoteContainer. Each item is searched for
        // its own inpContent, which shadows the fragment's body field of the same name.
        for (int i = 0; i < mVoteContainer.getChildCount(); i++) {
            EditText inpContent = (EditText) ButterKnife.findById(mVoteContainer.getChildAt(i), R.id.inpContent);
            try {
                // Each choice is URL-encoded as UTF-8, so a space becomes "+". If encoding throws,
                // that choice is left out of the list.
                choices.add(URLEncoder.encode(inpContent.getText().toString(), "UTF-8"));
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return choices;
    }

    private boolean validateInput() {
        boolean valid = true;
        // A title is required only for posts; comments skip this check. Both checks always run, so
        // both fields can show errors at once. If both are empty, focus ends on the body because
        // it is requested last.
        if (TextUtils.isEmpty(inpTitle.getText().toString()) && !presenter.isForumComment()) {
            inpTitle.requestFocus();
            inpTitle.setError(getString(R.string.error_empty_string));
            valid = false;
        }

        if (TextUtils.isEmpty(inpContent.getText().toString())) {
            inpContent.requestFocus();
            inpContent.setError(getString(R.string.error_empty_string));
            valid = false;
        }

        return valid;
    }

    private void launchCamera() {
        // The gallery adapter is reset before the camera opens.
        galleryAdapter.reset();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to the capture URI. onActivityResult later reads the file FileHelper
        // returns for the same context.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.getCaptureUri(context));
        cameraIntent.putExtra("return-data", "true");
        startActivityForResult(cameraIntent, 291);
    }

    private void confirmDiscard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Discard");
        builder.setMessage("Are you sure want to discard this?");
        // Only Yes gets a listener. No passes null, so the alert simply closes and the post dialog
        // stays.
        builder.setPositiveButton("Yes", ForumPostFragmentDialogClick.create(this));
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    private void onDiscardConfirmed(DialogInterface dialog, int which) {
        // Closes the confirmation alert first, then the post dialog itself.
        dialog.dismiss();
        dismiss();
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(int index) {
        // Positions below getNumColumns belong to the header row. For example, with 3 columns,
        // position 0 closes the grid, positions 1 to 3 map to gallery index 0 and open the camera,
        // and position 5 maps to gallery item 2.
        int galleryIndex = Math.max(0, index - mGridView.getNumColumns());
        if (index == 0) {
            toggleGrid(true);
        } else {
            if (galleryIndex == 0) {
                launchCamera();
            } else if (galleryAdapter.getMedia(galleryIndex).isSelected()) {
                showMediaNotFound();
            } else {
                // The file is loaded through BitmapUtils with a size argument of 700; a null
                // result is handled in addImageItem.
                addImageItem(BitmapUtils.loadScaledBitmapFromFile(galleryAdapter.getMedia(galleryIndex).getAddress(), 700));
            }
        }
    }

    private void showMediaNotFound() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.medianotfound));
        builder.setPositiveButton("OK", null);
        // Shown through AlertSupportDialogFragment on the fragment manager rather than by calling
        // show on the alert directly.
        AlertSupportDialogFragment.newInstance().setDialog(builder.create()).display(getFragmentManager());
    }

    private void addImageItem(Bitmap bitmap) {
        // A failed load shows the not-found alert, and no item is added.
        if (bitmap == null)
            showMediaNotFound();
        else {
            final View lyImageItem = inflater.inflate(R.layout.list_item_forum_post_image, mImageContainer, false);
            // The bitmap is stored as the item's tag. The clear and rotate listeners are created
            // with this item and bitmap, and the presenter gets the pair through attachImage.
            lyImageItem.setTag(bitmap);
            final ImageView imgContent = (ImageView) lyImageItem.findViewById(R.id.imgContent);
            ImageView btnClear = (ImageView) lyImageItem.findViewById(R.id.btnClear);
            btnClear.setOnClickListener(ForumPostFragmentClick.create(this, lyImageItem));
            ImageView btnRotate = (ImageView) lyImageItem.findViewById(R.id.btnRotate);
            btnRotate.setOnClickListener(ForumPostFragmentImageClick.create(this, lyImageItem, bitmap, imgContent));
            imgContent.setImageBitmap(bitmap);
            presenter.attachImage(lyImageItem, bitmap);
            mImageContainer.addView(lyImageItem);
            mImageContainer.requestLayout();
        }
    }

    private void removeImageItem(View lyImageItem, View view) {
        // The presenter drops the image for this item before the item leaves the layout. The view
        // argument is not used.
        presenter.detachImage(lyImageItem);
        mImageContainer.removeView(lyImageItem);
    }

    private void rotateImage(View lyImageItem, Bitmap bitmap, ImageView imgContent, View view) {
        // The rotation is applied from the bitmap the item was created with, so angles add up
        // visually. The first click on an image turns it by 90, and the next turns it by 180 from
        // the original. Because the counter is shared, clicks on different images continue the
        // same cycle.
        rotateImageBy(lyImageItem, bitmap, imgContent, this.rotationAngle);
        if (this.rotationAngle == 90) {
            this.rotationAngle = 180;
        } else if (this.rotationAngle == 180) {
            this.rotationAngle = 270;
        } else if (this.rotationAngle == 270) {
            this.rotationAngle = 0;
        } else if (this.rotationAngle == 0) {
            this.rotationAngle = 90;
        }
    }

    private void rotateImageBy(View lyImageItem, Bitmap bitmap, ImageView imgContent, float mRotateInd) {
        // A zero-duration rotation about the view's centre, with fillAfter set, keeps the
        // ImageView drawn rotated after the animation ends.
        RotateAnimation rotate = new RotateAnimation(0, mRotateInd, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(0);
        rotate.setFillAfter(true);
        imgContent.startAnimation(rotate);
        Matrix mat = new Matrix();
        mat.postRotate(mRotateInd);
        // A rotated copy of the bitmap is made with filtering, and the presenter receives it for
        // this item through attachImage.
        Bitmap bMapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
        imgContent.setImageBitmap(bitmap);
        presenter.attachImage(lyImageItem, bMapNew);
        // The item is removed and re-added at the same index, which keeps its place among the
        // images while forcing a fresh layout.
        int position = mImageContainer.indexOfChild(lyImageItem);
        mImageContainer.removeView(lyImageItem);
        mImageContainer.addView(lyImageItem, position);
        mImageContainer.requestLayout();
    }

    private void toggleGrid(boolean close) {
        if (close) {
            mGridView.smoothScrollToPosition(0);
            // Closing slides the grid down by its own height and hides it only once the animation
            // ends. It then focuses the body field and sends it an event built by
            // TouchEventFactory.
            mGridView.animate().translationY(mGridView.getHeight()).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    inpContent.requestFocus();
                    inpContent.dispatchTouchEvent(TouchEventFactory.create());
                    mGridView.setVisibility(View.GONE);
                }
            });
        } else {
            // Opening clears focus, hides the keyboard and makes the grid visible when the slide
            // starts, so the grid is seen moving back to 0.
            inpContent.clearFocus();
            mGridView.animate().translationY(0).setListener(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationStart(Animator animation) {
                    ToastHelper2.hideKeyboard(inpContent);
                    mGridView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int yDistance = getScrollOffset(mGridView);
        // Shadow opacity grows with the scroll distance relative to the container's height. For
        // example, 540 scrolled against a height of 1080 gives 0.5.
        float alpha = (float) yDistance / mContainer.getHeight();
        mShadow.setAlpha(alpha);
        // At offset 0 the container is raised above the others. On the first non-zero offset after
        // that, the shadow and grid are raised once, and atTop blocks repeats until the grid
        // returns to the top. atTop starts false, so no reordering happens before the first return
        // to the top.
        if (yDistance == 0) {
            atTop = true;
            mContainer.bringToFront();
        } else if (atTop) {
            atTop = false;
            mShadow.bringToFront();
            mGridView.bringToFront();
            mGridView.requestLayout();
        }
    }

    public int getScrollOffset(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        // The offset is the pixels child 0 has scrolled above the top, plus the full rows before
        // it times child 0's height, so every row is taken to be that tall.
        int a = -c.getTop();
        // the grid shows three columns per row
        int b = (firstVisiblePosition / 3) * c.getHeight();
        // For example, first visible position 7, child top -50 and child height 200 give 2 * 200 +
        // 50 = 450.
        return a + b;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reads the capture file, whatever the request code. The rotated-loading
        // helper is used here rather than the scaled one from the gallery path.
        if (resultCode == Activity.RESULT_OK) {
            addImageItem(BitmapUtils.loadRotatedBitmapFile(FileHelper.getCaptureFile(context).getPath(), 700));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private EditText addVoteField() {
        View lyVoteItem = inflater.inflate(R.layout.list_item_forum_post_vote, mVoteContainer, false);
        EditText mInpContent = (EditText) ButterKnife.findById(lyVoteItem, R.id.inpContent);
        // Hints count from the number of existing items. The first item added is "Choice 1", and
        // removing an item does not renumber the rest.
        mInpContent.setHint("Choice " + (mVoteContainer.getChildCount() + 1));
        mInpContent.setTypeface(FontProvider.getTypeface(context));
        View mBtnClear = ButterKnife.findById(lyVoteItem, R.id.btnClear);
        // The first two items have their clear button hidden, so they cannot be removed. Only the
        // third item onward gets a clear listener.
        if (mVoteContainer.getChildCount() > 1) {
            mBtnClear.setOnClickListener(ForumPostFragmentOtherClick.create(this, lyVoteItem));
        } else {
            mBtnClear.setVisibility(View.GONE);
        }
        mVoteContainer.addView(lyVoteItem);
        lyVoteItem.requestFocus();
        return mInpContent;
    }

    private void removeVoteField(View lyVoteItem, View mBtnClear) {
        // The clear-button argument is not used.
        mVoteContainer.removeView(lyVoteItem);
    }

    private boolean isVoteVisible() {
        return mVoteContainer.getVisibility() == View.VISIBLE;
    }

    private void updateSubmitButton(boolean enabled) {
        btnSubmit.setEnabled(enabled);
        // Enabled means full opacity with a primary tint. Disabled means 0.3 opacity with a
        // black_text tint.
        btnSubmit.setAlpha(enabled ? 1 : 0.3f);
        btnSubmit.setColorFilter(ContextCompat.getColor(context, enabled ? R.color.primary : R.color.black_text));
    }

    private void updateSubmitState() {
        boolean valid = true;
        // Submit stays enabled only if every checked choice is non-empty. After i reaches 3 the
        // loop breaks, so at most the first four items are checked. With no items, valid stays
        // true and submit is enabled.
        for (int i = 0; i < mVoteContainer.getChildCount(); i++) {
            EditText inpVote = (EditText) ButterKnife.findById(mVoteContainer.getChildAt(i), R.id.inpContent);
            if (valid) {
                valid = !TextUtils.isEmpty(inpVote.getText().toString());
            }
            if (i > 2) {
                break;
            }
        }

        updateSubmitButton(valid);
    }

    private Dialog createDialog(View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(16384));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Back-key handling reaches onBackKey through the listener from
        // ForumPostFragmentKeyListener.
        dialog.setOnKeyListener(ForumPostFragmentKeyListener.create(this));
        return dialog;
    }

    @Override
    public void showUser(String title, String avatarUrl) {
        txtTitle.setText(title);
        // context is cast to Activity, and the avatar load is skipped when ImageLoader reports the
        // activity as dead.
        if (!ImageLoader.isActivityDead((Activity) context)) {
            Glide.with(this)
                    .load(avatarUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(imgAvatar);
        }
    }

    @Override
    public void showCategoryName(String name) {
        txtCaption.setText(name);
    }

    @Override
    public void hideTitleInput() {
        inpTitle.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) ((View) inpContent.getParent().getParent()).getLayoutParams()).addRule(RelativeLayout.BELOW, imgAvatar.getId());
    }

    @Override
    public void showAd(boolean adAvailable, NativeAdDetails ad) {
        // With no ad, the dialog closes at once. Otherwise only the ad dialog's dismiss listener
        // is set here, and completePosting is not called on this path.
        if (!adAvailable) {
            completePosting();
        } else {
            ForumAdsDialog.newInstance(ad, getFragmentManager()).setOnDismissListener(ForumPostFragmentDismissListener.create(this));
        }
    }

    /**
     * Public forwarder for onPostDialogDismissed.
     */
    public static void onPostDialogDismissedFor(ForumPostFragment fragment, DialogInterface dialog) {
        fragment.onPostDialogDismissed(dialog);
    }

    private void onPostDialogDismissed(DialogInterface dialogInterface) {
        completePosting();
    }

    private void completePosting() {
        ToastHelper.show("Posting submitted");
        // The state-loss variant lets this run even after the host's state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showVoteFields(boolean isComment, ForumCategory category) {
        try {
            if (!isComment) {
                // For a post, two vote fields are added. Submit is enabled only while both are
                // non-empty and the vote panel is visible. If category is null here, the exception
                // is caught and logged, and the two fields stay added.
                Observable<String> observeChooser1 = TextChangeObservable.of(addVoteField()).observe();
                Observable<String> observeChooser2 = TextChangeObservable.of(addVoteField()).observe();
                Observable.combineLatest(
                        observeChooser1,
                        observeChooser2,
                        ForumPostFragmentStringCombiner.getInstance()).map(ForumPostFragmentBooleanFunction.create(this)).subscribe(ForumPostFragmentBooleanAction.create(this));
            }

            // The vote button stays visible only for a post whose category's isAd() returns true.
            if (isComment) {
                mBtnVote.setVisibility(View.GONE);
            } else {
                if (!category.isAd()) {
                    mBtnVote.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Error Karena -> ", "setupLayout -> " + e.getMessage());
        }
    }

    public static Boolean bothNotEmpty(String a, String b) {
        return areNotEmpty(a, b);
    }

    private static Boolean areNotEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b);
    }

    /**
     * Submit is enabled only while both choices have text and the vote panel is showing. Toggling
     * the panel does not re-run this check; onToggleVote calls updateSubmitState instead.
     */
    private Boolean canSubmitWithVote(Boolean areNotEmpty) {
        return areNotEmpty && isVoteVisible();
    }

    public static Boolean canSubmitWithVoteFor(ForumPostFragment fragment, Boolean areNotEmpty) {
        return fragment.canSubmitWithVote(areNotEmpty);
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading indicator is shown or hidden through ViewAnimUtils.
        ViewAnimUtils.animateVisibility(loadingView, loading);
    }

    @Override
    public void showGallery(List<LocationInfo> images) {
        // The adapter is set on the grid only after its items are filled.
        galleryAdapter.setItems(images);
        mGridView.setAdapter(galleryAdapter);
    }

    @Override
    public void showLocationPrompt() {
        createLocationRequest().showLocationPrompt();
    }

    @Override
    public void showLocationFailure() {
        showLocationError();
    }

    @OnClick(R.id.btnSubmit)
    public void onPostClick() {
        submitPost();
    }

    @OnClick(R.id.btnMore)
    public void onMoreClick() {
        toggleGrid(false);
    }

    @OnClick(R.id.btnExpand)
    public void onToggleVote() {
        // Opening the vote panel also shows the add-choice button and closes the gallery grid. It
        // turns the camera button, vote button and image row INVISIBLE, so they keep their space.
        // Closing the panel reverses these changes, and the submit state is computed again either
        // way.
        boolean isOpen = !isVoteVisible();
        mVoteContainer.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        mBtnAddMoreVote.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        toggleGrid(true);
        mBtnCamera.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
        mBtnVote.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
        mImageContainer.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
        updateSubmitState();
    }

    @OnClick(R.id.btnEdit)
    public void onAddMoreVoteClick() {
        // The returned field is not watched here, unlike the two fields created in showVoteFields.
        addVoteField();
    }

    @OnClick(R.id.linearInput)
    public void onLinearInput(){
        Log.e("masuk", "show keyboard");
        inpContent.requestFocus();
        // The body field takes focus first, so the keyboard opens for it.
        ToastHelper2.showKeyboard(inpContent);
    }

    public static ForumPostFragment newInstance(boolean isGeneralForum, boolean isForumComment, String wallId, boolean fromMain) {
        ForumPostFragment fragment = new ForumPostFragment();
        Bundle args = new Bundle();
        // These argument keys are read back by the presenter's restoreArguments in initGallery, so
        // keep their names in step.
        args.putBoolean("ForumPostExtra.IsForumComment", isForumComment);
        args.putBoolean("ForumPostExtra.GeneralForum", isGeneralForum);
        args.putString("ForumPostExtra.WallId", wallId);
        args.putBoolean("ForumPostExtra.FromMain", fromMain);
        fragment.setArguments(args);
        return fragment;
    }

    public static void showCommentDialog(FragmentManager fm, String wallId, boolean isGeneralForum) {
        // Comments are always opened as isForumComment true and fromMain false, under the class's
        // simple name as tag. The commit allows state loss, so it can run after the host has saved
        // its state.
        fm.beginTransaction().add(newInstance(isGeneralForum, true, wallId, false), ForumPostFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    public static void showPostDialog(FragmentManager fm, boolean isGeneralForum, boolean fromMain) {
        // Posts pass a null wall id and isForumComment false.
        fm.beginTransaction().add(newInstance(isGeneralForum, false, null, fromMain), ForumPostFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    public static void onDiscardConfirmedFor(ForumPostFragment fragment, DialogInterface dialog, int which) {
        fragment.onDiscardConfirmed(dialog, which);
    }

    public static void rotateImageFor(ForumPostFragment fragment, View lyImageItem, Bitmap bitmap, ImageView imageView, View mBtnRotate) {
        fragment.rotateImage(lyImageItem, bitmap, imageView, mBtnRotate);
    }

    public static void removeImageItemFor(ForumPostFragment fragment, View lyImageItem, View mBtnClear) {
        fragment.removeImageItem(lyImageItem, mBtnClear);
    }

    public static void updateSubmitButtonFor(ForumPostFragment fragment, boolean enabled) {
        fragment.updateSubmitButton(enabled);
    }

    public static void removeVoteFieldFor(ForumPostFragment fragment, View lyVoteItem, View mBtnClear) {
        fragment.removeVoteField(lyVoteItem, mBtnClear);
    }
}
