/*
 * Builds the form for a crowdfunding post. It has a title, a story with user tagging and a funding
 * amount, shown over a preview of the captured image or video. Arguments carry the regions picked
 * earlier, the media type, and optionally a draft id and a location. onCreate resolves the draft
 * and the location, onCreateView binds views and the toolbar, and onActivityCreated picks the
 * media file and fills the previews. Sending runs trySubmit and validateInput, then an optional
 * confirmation answered in onActivityResult, then submitPost. That step waits for a location if
 * none is known before publishPost hands the post to PostFactory and PostService.
 */
package org.evriro.android.ui.fragments.post.qrowdfunding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.activities.QrowdfundingAct;
import org.evriro.android.ui.dialog.PostConfirmationDialog;
import org.evriro.android.ui.dialog.rate.RateDialog;
import org.evriro.android.ui.fragments.post.BasePostFragment;

import unnamed.ActionBarHelper;
import unnamed.BitmapUtils;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import unnamed.EmoticonUtil;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.ToastHelper;
import unnamed.ImageLoader;
import unnamed.GeocodeHelper;
import unnamed.Logger;
import unnamed.TaggingHelper;
import unnamed.PostFactory;
import unnamed.UserApi;
import unnamed.Region;
import unnamed.Session;
import unnamed.StringUtils;
import unnamed.TextChangeObservable;
import unnamed.ToastHelper2;
import unnamed.ToastHelper3;
import rx.android.schedulers.AndroidSchedulers;

public class QrowdfundingFragment extends BasePostFragment implements Toolbar.OnMenuItemClickListener {

    @Bind(R.id.inpUsername) TextInputLayout inpTitle;
    @Bind(R.id.inpQrowdStory) TextInputLayout inpQrowdStory;
    @Bind(R.id.inpFundation) TextInputLayout inpFundation;
    @Bind(R.id.editTextTitle) EditText edTitle;
    @Bind(R.id.txtQrowdStory) MultiAutoCompleteTextView inpDescription;
    @Bind(R.id.editTextFundation) EditText edFundation;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.imgContent) ImageView imgContent;
    @Bind(R.id.txtCaption) TextView txtCaption;
    @Bind(R.id.videoView) VideoView mVideoView;
    @Bind(R.id.toolbar) Toolbar mToolbar;

    /**
     * Saved post looked up by id in onCreate; when it is set, its stored file is the media source
     * instead of the path argument.
     */
    private Post draft;
    /**
     * Taken from the arguments, or set by submitWithLocation once a location arrives; publishPost
     * passes it to PostFactory.
     */
    private Location location;
    /**
     * File to upload; chosen in onActivityCreated, and only when there is no saved state.
     */
    private File mediaFile;
    /**
     * Read in setupViews with a default of 1; 2 switches the preview to the video view and turns
     * on the restart and pause in onResume and onPause, while 1 selects the image file.
     */
    private int mediaType;

    private RateDialog rateDialog;

    /**
     * Packs the arguments read later: the media type always, regions under Region's simple name
     * (the cast needs an ArrayList), and the draft id and location only when not null, which is
     * why onCreate checks with containsKey.
     */
    public static QrowdfundingFragment newInstance(List<Region> regions, String draftId, Location location, int mediaType) {
        Bundle args = new Bundle();
        args.putInt("CameraAct.MediaType", mediaType);
        args.putParcelableArrayList(Region.class.getSimpleName(), (ArrayList<? extends android.os.Parcelable>) regions);
        if (draftId != null) {
            args.putString("QrowdfundinfAct.DraftID", draftId);
        }
        if (location != null) {
            args.putParcelable(Location.class.getSimpleName(), location);
        }
        QrowdfundingFragment fragment = new QrowdfundingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Realm's findFirst gives null when no post has this id, which leaves draft null and makes
        // onActivityCreated use the path argument.
        if (args.containsKey("QrowdfundinfAct.DraftID")) {
            draft = QlueApp.getInstance().getRealm().where(Post.class).equalTo("id", args.getString("QrowdfundinfAct.DraftID")).findFirst();
        }
        if (args.containsKey(Location.class.getSimpleName())) {
            location = args.getParcelable(Location.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_qrowdfunding, container, false);
        ButterKnife.bind(this, view);

        // setupViews runs here, before onActivityCreated, so the visibility it sets decides which
        // preview isShown reports there.
        setupViews();
        setupToolbar();
        return view;
    }

    private void setupViews() {
        edTitle.setOnFocusChangeListener(this::onTitleFocusChange);
        edTitle.requestFocus();
        inpDescription.setOnFocusChangeListener(this::onDescriptionFocusChange);
        edFundation.setOnFocusChangeListener(this::onFundationFocusChange);
        TaggingHelper.create(new UserApi(context), new TaggingListAdapter(context)).attach(inpDescription);
        mediaType = getArguments().getInt("CameraAct.MediaType", 1);

        if (mediaType == 2) {
            imgContent.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            imgContent.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
        }

        setHasOptionsMenu(true);
    }

    /**
     * All three focus listeners run on both gaining and losing focus; posting defers hiding the
     * keyboard until after the focus change has been handled.
     */
    private void onTitleFocusChange(View view, boolean hasFocus) {
        edTitle.post(this::hideTitleKeyboard);
    }

    private void hideTitleKeyboard() {
        ToastHelper2.hideKeyboard(edTitle);
    }

    private void onDescriptionFocusChange(View view, boolean hasFocus) {
        inpDescription.post(this::hideDescriptionKeyboard);
    }

    private void hideDescriptionKeyboard() {
        ToastHelper2.hideKeyboard(inpDescription);
    }

    private void onFundationFocusChange(View view, boolean hasFocus) {
        edFundation.post(this::hideFundationKeyboard);
    }

    private void hideFundationKeyboard() {
        ToastHelper2.hideKeyboard(edFundation);
    }

    /**
     * Gives the toolbar to the activity, sends menu clicks to onMenuItemClick, tints the back
     * arrow with skin_color using MULTIPLY, and routes back taps to the activity's onBackPressed.
     */
    public void setupToolbar() {
        QrowdfundingAct activity = (QrowdfundingAct) getActivity();
        activity.setupToolbar(mToolbar);
        mToolbar.setOnMenuItemClickListener(this);
        mToolbar.inflateMenu(R.menu.menu_send);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(activity, R.color.skin_color), PorterDuff.Mode.MULTIPLY);
        mToolbar.setNavigationOnClickListener(view -> onNavigateBack(activity, view));
        ActionBarHelper.setTitleBlue(activity, R.string.write);
    }

    private static void onNavigateBack(QrowdfundingAct activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Skipped on recreation, so the media file, the previews and the caption subscription are
        // set up only on first creation.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            Bitmap bitmap;

            // A draft's preview is decoded from its stored Base64 file, which is written to the
            // default file. Otherwise the file comes from the path argument, or from the default
            // image or video file chosen by mediaType.
            if (draft != null) {
                bitmap = BitmapUtils.decodeBase64Bitmap(draft.getFile());
                mediaFile = FileUtils.decodeFile(draft.getFile(), mediaType == 1 ? FileHelper.getImageFile(context) : FileHelper.getVideoFile(context));

            } else {
                mediaFile = args != null && args.containsKey("QPostDialogFragment.File.Path") ?
                        new File(args.getString("QPostDialogFragment.File.Path")) :
                        mediaType == 1 ?
                                FileHelper.getImageFile(context) :
                                FileHelper.getVideoFile(context);

                // Without a draft, only images get a bitmap here; for video it stays null and the
                // image preview is left unchanged.
                bitmap = mediaType == 1 ?
                        BitmapUtils.loadRotatedBitmapFile(mediaFile.getPath(), 500) :
                        null;
            }

            if (imgContent.isShown() && bitmap != null) {
                imgContent.setImageBitmap(bitmap);
            }

            // Loops the preview: onVideoCompleted seeks back to 0 and starts again.
            if (mVideoView.isShown()) {
                mVideoView.setVideoPath(FileHelper.getVideoFile(context).getPath());
                mVideoView.start();
                mVideoView.setOnCompletionListener(this::onVideoCompleted);
            }

            if (args != null) {
                List<Region> regions = args.getParcelableArrayList(Region.class.getSimpleName());
                assert regions != null;
                // The last region's subtitle is the source of the avatar thumbnail.
                ImageLoader.loadThumbnail(this, regions.get(regions.size() - 1).getSubtitle(), imgAvatar);
            }

            // The caption starts hidden; updateCaption fades it in once the title has text.
            txtCaption.setAlpha(0f);
            // bindToLifecycle ends the subscription with the fragment's lifecycle; errors are only
            // printed.
            TextChangeObservable.from(inpTitle.getEditText())
                    .compose(bindToLifecycle())
                    .subscribe(this::updateCaption, Throwable::printStackTrace);
        }
    }

    private void onVideoCompleted(MediaPlayer mediaPlayer) {
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    private void updateCaption(String text) {
        // Shows the length over 20: the title "Road fix" gives "8/20" at full alpha, and an empty
        // title gives "0/20" faded to 0.
        txtCaption.animate().alpha(StringUtils.isNullOrEmpty(text) ? 0 : 1);
        txtCaption.setText(text.length() + "/" + 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video restarts from 0 on each resume and pauses on pause; images need neither.
        if (mediaType == 2) {
            mVideoView.seekTo(0);
            mVideoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == 2) {
            mVideoView.pause();
        }
    }

    public void trySubmit() {
        // Does nothing when validation fails; otherwise it asks for confirmation first when the
        // session setting is on, or submits at once.
        if (validateInput()) {
            if (Session.isSendQropConfirmation()) {
                showConfirmation();

            } else {
                submitPost();
            }
        }
    }

    private void showConfirmation() {
        PostConfirmationDialog dialog = PostConfirmationDialog.newInstance();
        // Request code 291 ties the dialog's answer to onActivityResult below.
        dialog.setTargetFragment(this, 291);
        dialog.show(getFragmentManager(), PostConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK for request 291 submits; every result still goes on to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 291) {
            submitPost();
        }

        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Returns true only for a non-empty title and a whole-number funding of at least 10000. The
     * first failing check sets that field's error, focuses it and returns false. "" or "0" gives
     * the empty error, "9999" or "-5" the minimum error, and "12abc" or a number beyond int range
     * the valid-number error. "15000" passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(edTitle.getText().toString())) {
            inpTitle.setError("Title must not be empty");
            inpTitle.requestFocus();
        } else {
            try {
                if (TextUtils.isEmpty(edFundation.getText().toString()) || Integer.valueOf(edFundation.getText().toString()) == 0) {
                    inpFundation.setError("Fundation must not be empty");
                    inpFundation.requestFocus();
                } else if (Integer.valueOf(edFundation.getText().toString()) < 10000) {
                    inpFundation.setError("Fundation must be more than 10000");
                    inpFundation.requestFocus();
                } else {
                    return true;
                }
            } catch (NumberFormatException e) {
                inpFundation.setError("Fundation must be a valid number");
                inpFundation.requestFocus();
            }
        }
        return false;
    }

    private void submitPost() {
        // Without a connected API client it shows the location dialog and posts nothing.
        if (!getApiClient().isConnected()) {
            getAvailability().getLocationDialog().show();

        } else {
            String title = EmoticonUtil.encode(edTitle.getText().toString().trim());
            String description = EmoticonUtil.encode(inpDescription.getText().toString().trim());
            int fundation = Integer.valueOf(edFundation.getText().toString());
            List<String> categories = new ArrayList<>();
            List<String> hashtags = new ArrayList<>();
            List<Region> regions = getArguments().getParcelableArrayList(Region.class.getSimpleName());
            assert regions != null;
            // Each region adds its title as a category, and a hashtag made from its subtitle's
            // file name without ".png". "icons/road.png" becomes "icons/road", and cutting after
            // the last "/" (index 5) leaves "road". The title is then added to both lists.
            for (Region region : regions) {
                categories.add(region.getTitle());
                hashtags.add(region.getSubtitle().replace(".png", "").substring(region.getSubtitle().lastIndexOf("/") + 1));
            }
            categories.add(title);
            hashtags.add(title);

            Logger.log(Log.INFO, "Location:" + GeocodeHelper.format(context, location));
            // With a known location the post is published now; otherwise a progress dialog shows
            // while a location is awaited.
            if (location != null) {
                publishPost(title, description, fundation, categories, hashtags);

            } else {
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("Please wait..");
                dialog.show();
                // Resubscribes up to 5 times on error. Results arrive on the main thread, and
                // doOnTerminate dismisses the dialog on completion or final error. Each location
                // emitted is published through submitWithLocation, and a final error shows the
                // location error.
                getApiClient().observeLocation()
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry(5L)
                        .doOnTerminate(() -> dismissDialog(dialog))
                        .subscribe(currentLocation -> submitWithLocation(title, description, fundation, categories, hashtags, currentLocation),
                                this::handleError);
            }
        }
    }

    private static void dismissDialog(ProgressDialog dialog) {
        dialog.dismiss();
    }

    private void submitWithLocation(String title, String description, int fundation, List categories, List hashtags, Location location) {
        // Stored first because publishPost reads the field, not a parameter.
        this.location = location;
        publishPost(title, description, fundation, categories, hashtags);
    }

    private void handleError(Throwable throwable) {
        showLocationError();
    }

    /**
     * Queues the post through PostFactory, starts PostService and shows both toasts, then shows
     * the rate dialog if needed. When its callback reports true, MainActivity starts in a new
     * task.
     */
    private void publishPost(String title, String description, int fundation, List<String> categories, List<String> hashtags) {
        PostFactory.createPostWithType(context, title, description, fundation, location, categories, hashtags, mediaFile, mediaType);
        PostService.start(context);
        ToastHelper3.showCustomToast(context, R.layout.toast_qrowfunding, Gravity.CENTER);
        ToastHelper.show(R.string.posting_submitted);

        rateDialog = new RateDialog();
        rateDialog.showIfNeeded(getFragmentManager(), new Callback<Boolean>() {
            @Override
            public void onEvent(Boolean complete) {
                super.onEvent(complete);
                if (complete) {
                    startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The send item is both inflated here and into the toolbar by setupToolbar; this keeps it
        // visible whenever the options menu is prepared.
        menu.findItem(R.id.menu_send).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_send:
                trySubmit();
                return true;
            default:
                return false;
        }
    }

    /** Static bridges for the unnamed.Qrowdfunding* callback classes. */
    public static void navigateBackFor(QrowdfundingAct activity, View view) { onNavigateBack(activity, view); }
    /**
     * Static forwarders: each calls the private method of the same name on the given fragment, so
     * classes outside it can reach these callbacks.
     */
    public static void onTitleFocusChangeFor(QrowdfundingFragment f, View view, boolean hasFocus) { f.onTitleFocusChange(view, hasFocus); }
    public static void onDescriptionFocusChangeFor(QrowdfundingFragment f, View view, boolean hasFocus) { f.onDescriptionFocusChange(view, hasFocus); }
    public static void onFundationFocusChangeFor(QrowdfundingFragment f, View view, boolean hasFocus) { f.onFundationFocusChange(view, hasFocus); }
    public static void hideTitleKeyboardFor(QrowdfundingFragment f) { f.hideTitleKeyboard(); }
    public static void hideDescriptionKeyboardFor(QrowdfundingFragment f) { f.hideDescriptionKeyboard(); }
    public static void hideFundationKeyboardFor(QrowdfundingFragment f) { f.hideFundationKeyboard(); }
    public static void onVideoCompletedFor(QrowdfundingFragment f, MediaPlayer mediaPlayer) { f.onVideoCompleted(mediaPlayer); }
    public static void updateCaptionFor(QrowdfundingFragment f, String text) { f.updateCaption(text); }
    public static void dismissProgress(ProgressDialog dialog) { dismissDialog(dialog); }
    public static void handleErrorFor(QrowdfundingFragment f, Throwable throwable) { f.handleError(throwable); }
    public static void submitWithLocationFor(QrowdfundingFragment f, String title, String description, int fundation, List categories, List hashtags, Location location) {
        f.submitWithLocation(title, description, fundation, categories, hashtags, location);
    }
}
