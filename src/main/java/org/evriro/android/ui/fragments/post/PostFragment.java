/*
 * Screen where the user writes the text for a photo or video post and sends it. newInstance packs
 * the media type, regions, optional draft id and optional location into arguments; onCreate reads
 * the draft and location, and onCreateView binds views and fills the profile header.
 * onActivityCreated shows the media, fills the hashtag strip from the last region and starts
 * watching title and description text, keeping hashtag selection and description text in step.
 * Done validates, may confirm through a target-fragment dialog, obtains a location if none is
 * known, then creates the post and starts PostService.
 */
package org.evriro.android.ui.fragments.post;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.HashtagAdapter;
import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.dialog.PostConfirmationDialog;
import org.evriro.android.ui.dialog.rate.RateDialog;
import org.evriro.android.widgets.FontTextView;

import unnamed.ToastHelper;
import unnamed.StringUtils;
import unnamed.Logger;
import android.support.v4.content.ContextCompat;
import unnamed.EmoticonUtil;
import unnamed.UserApi;
import unnamed.TaggingHelper;
import unnamed.EventHandler;
import unnamed.Region;
import unnamed.UserProfile3;
import unnamed.PostFocusChangeListener;
import unnamed.PostProgressAction;
import unnamed.PostLocationAction;
import unnamed.PostErrorHandler;
import unnamed.PostListHandler;
import unnamed.PostListUpdater;
import unnamed.PostListAppender;
import unnamed.PostRunnable;
import unnamed.PostBodyFocusListener;
import unnamed.PostClickListener;
import unnamed.PostCompletionListener;
import unnamed.PostStringHandler;
import unnamed.ErrorLogger;
import unnamed.StringToPostMapper;
import unnamed.PostTitleHandler;
import unnamed.ToastHelper2;
import unnamed.FileUtils;
import unnamed.BitmapUtils;
import unnamed.GeocodeHelper;
import unnamed.PostFactory;
import unnamed.ActionBarHelper;
import unnamed.ImageLoader;
import unnamed.AppPrefs;
import unnamed.TextChangeObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class PostFragment extends BasePostFragment implements
        View.OnClickListener, HashtagAdapter.OnHashtagClickListener {
    @Bind(R.id.editTextTitle) EditText edTitle;
    private RateDialog rateDialog;
    @Bind(R.id.inpUsername) TextInputLayout inpTitle;
    @Bind(R.id.inpSearch) MultiAutoCompleteTextView inpDescription;
    @Bind(R.id.btnDone) FontTextView mBtnDone;
    @Bind(R.id.imgContent) ImageView imgContent;
    @Bind(R.id.txtCaption) TextView txtCaption;
    @Bind(R.id.videoView) VideoView mVideoView;
    /**
     * Read in setupViews. 2 selects the video view; any other value selects the image view. The
     * same value picks the image or video file when the post is built.
     */
    private int mediaType;
    /**
     * Draft loaded in onCreate when a draft id was passed. It stays null otherwise, which makes
     * onActivityCreated take the media file from the arguments or the default file.
     */
    private Post post;
    /**
     * File handed to PostFactory in finishPosting. It is assigned only in onActivityCreated, and
     * only on a fresh start.
     */
    private File photoFile;
    @Bind(R.id.lvContent) RecyclerView mHashtagGrid;
    /**
     * Created in onActivityCreated from the last region's hashtags. Its per-item selected flags
     * track which hashtags appear in the description.
     */
    private HashtagAdapter hashtagAdapter;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.lyFooter) LinearLayout lyFooter;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.txtKelurahan) FontTextView txtKelurahan;
    @Bind(R.id.txtUsername) FontTextView txtUsername;

    /**
     * The region list is cast to ArrayList, so callers must pass one. The draft id and location
     * are written only when non-null, and onCreate uses containsKey to tell whether they were
     * given.
     */
    public static PostFragment newInstance(List<Region> regionList, String draftId, Location location, int type){
        Bundle args = new Bundle();
        args.putInt("CameraAct.MediaType", type);
        args.putParcelableArrayList(Region.class.getSimpleName(), (ArrayList<Region>)regionList);
        if (draftId != null) {
            args.putString("PostAct.DraftID", draftId);
        }
        if (location != null) {
            args.putParcelable(Location.class.getSimpleName(), location);
        }
        PostFragment fragment = new PostFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle.containsKey("PostAct.DraftID")) {
            // Loads the saved draft by id. When a draft is found, onActivityCreated decodes the
            // picture from the draft's stored file as Base64 and writes it to the default file,
            // which photoFile then names.
            post = QlueApp.getInstance().getRealm().where(Post.class).equalTo("id", bundle.getString("PostAct.DraftID")).findFirst();
        }
        // Without a location argument the field stays null, and submitPost later fetches one from
        // the API client before posting.
        if (bundle.containsKey(Location.class.getSimpleName())) {
            location = bundle.getParcelable(Location.class.getSimpleName());
        }
    }

    private Location location;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_post, viewGroup, false);
        ButterKnife.bind(this, view);

        setupViews();
        setupToolbar();

        return view;
    }

    /**
     * Runs from onCreateView right after ButterKnife.bind, so every bound field is set by the time
     * it runs.
     */
    private void setupViews() {
        mBtnDone.setOnClickListener(this);

        UserProfile3 profile = AppPrefs.getProfile();

        ImageLoader.loadImage(context, profile.getAvatar(), imgAvatar);
        txtKelurahan.setText(profile.getKelurahanJoin());
        txtUsername.setText(profile.getUsername());

        edTitle.setOnFocusChangeListener(PostFocusChangeListener.bind(this));

        TaggingHelper.create(
                        new UserApi(context),
                        new TaggingListAdapter(context))
                .attach(inpDescription);

        inpDescription.setOnFocusChangeListener(PostBodyFocusListener.bind(this));

        inpDescription.requestFocus();

        // 1 = image, 2 = video
        mediaType = getArguments().getInt("CameraAct.MediaType", 1);
        if (mediaType == 2) {
            imgContent.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            imgContent.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
        }
    }

    private void onTitleFocusChanged(View v, boolean hasFocus) {
        // Reached through onTitleFocusChangedOf. It hides the footer whichever way focus moves.
        edTitle.post(PostRunnable.bind(this));
        lyFooter.setVisibility(View.INVISIBLE);
    }

    private void hideKeyboard() {
        ToastHelper2.showKeyboard(edTitle);
    }

    /**
     * Acts only when the hashtag strip has items; with a null or empty adapter the footer keeps
     * its current visibility. On focus gain the footer is made visible before the slide-in starts.
     * On focus loss the slide-out starts and the view is made invisible at once.
     */
    private void toggleFooter(View v, boolean hasFocus) {
        if (hashtagAdapter != null && hashtagAdapter.getItemCount() != 0) {
            if (hasFocus) {
                lyFooter.setVisibility(View.VISIBLE);
                lyFooter.startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom));
            } else {
                lyFooter.startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom));
                lyFooter.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Casts the host activity to PostAct, so hosting this fragment in any other activity throws
     * ClassCastException. The back icon is tinted white with MULTIPLY, and its clicks go through
     * PostClickListener bound to the activity.
     */
    public void setupToolbar() {
        PostAct act = (PostAct) getActivity();
        act.setupToolbar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        mToolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(act, R.color.white), PorterDuff.Mode.MULTIPLY);

        mToolbar.setNavigationOnClickListener(PostClickListener.bind(act));

        ActionBarHelper.setTitleWhite(act, R.string.write);
    }

    /**
     * Static so that performBack can reach it with the activity as argument. It only triggers the
     * activity's back handling.
     */
    private static void onNavigationClick(PostAct act, View view){
        act.onBackPressed();
    }

    /**
     * Bound to btnClear by the view binder. Empties both the title and the description.
     */
    @OnClick(R.id.btnClear)
    public void onClear() {
        edTitle.getEditableText().clear();
        inpDescription.getEditableText().clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup below runs only on a fresh start. When state is being restored, no media preview,
        // hashtag adapter or text subscription is set up here.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            Bitmap photo = null;
            // On the draft path, mediaType 1 writes to the default image file and any other value
            // to the default video file.
            if (post != null) {
                photo = BitmapUtils.decodeBase64Bitmap(post.getFile());
                photoFile = FileUtils.decodeFile(post.getFile(), mediaType == 1 ? FileUtils.getImageFile(context) : FileUtils.getVideoFile(context));
            } else {
                // Without a draft, a file path passed under the dialog's key takes precedence over
                // the default image or video file. Only images are decoded for a preview. A decode
                // failure is logged, and photo stays null.
                photoFile = (args != null && args.containsKey("QPostDialogFragment.File.Path")
                        ? new File(args.getString("QPostDialogFragment.File.Path"))
                        : (mediaType == 1
                            ? FileUtils.getImageFile(context)
                            : FileUtils.getVideoFile(context)));

                if (mediaType == 1) {//Image
                    try {
                        photo = BitmapUtils.loadRotatedBitmapFile(photoFile.getPath(), 500);
                    } catch (Exception e) {
                        Log.e("masuk", "PostFragment -> " + e.getMessage());
                    }
                }
            }

            // The preview is set only when the image view is showing and a bitmap was obtained, so
            // a failed decode leaves the view empty.
            if (imgContent.isShown() && photo != null) {
                imgContent.setImageBitmap(photo);
            }
            // Video
            if (mVideoView.isShown()) {
                // Plays the default video file rather than photoFile. The completion listener
                // comes from PostCompletionListener bound to this fragment.
                mVideoView.setVideoPath(FileUtils.getVideoFile(context).getPath());
                mVideoView.start();
                mVideoView.setOnCompletionListener(PostCompletionListener.bind(this));
            }

            if (args != null) {
                List<Region> regions = args.getParcelableArrayList(Region.class.getSimpleName());
                assert regions != null;
                // Requires at least one region; the hashtags come from the last one, e.g. index 2
                // when three regions are passed.
                Region lastRegion = regions.get(regions.size()-1);

                hashtagAdapter = new HashtagAdapter(context);
                hashtagAdapter.setItems(lastRegion.getHashTags());
            }

            // Every hashtag starts unselected, so selection reflects only what the user taps or
            // types afterwards.
            for (int i = 0; i<hashtagAdapter.getItems().size(); i++) {
                hashtagAdapter.getItem(i).setSelected(false);
            }

            mHashtagGrid.setAdapter(hashtagAdapter);
            mHashtagGrid.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mHashtagGrid.setHasFixedSize(true);

            hashtagAdapter.setOnHashtagClickListener(this);

            // The counter starts hidden; updateCaptionCount fades it in once the title has text.
            txtCaption.setAlpha(0);

            // Title edits go to PostStringHandler, and errors go to ErrorLogger. bindToLifecycle
            // ends the subscription together with the fragment's lifecycle.
            TextChangeObservable.of(inpTitle.getEditText())
                    .compose(bindToLifecycle())
                    .subscribe(PostStringHandler.bind(this), ErrorLogger.getInstance());

            observeDescription();
        }
    }

    /**
     * Seeks to the start and plays the video again.
     */
    private void restartVideo(MediaPlayer mediaPlayer) {
        mVideoView.seekTo(0);
        mVideoView.start();
    }

    /**
     * Fades the counter out for empty text and in otherwise, then shows the length against 20;
     * e.g. "Hello" gives "5/20".
     */
    private void updateCaptionCount(String s) {
        txtCaption.animate().alpha(StringUtils.isNullOrEmpty(s) ? 0f : 1f);
        txtCaption.setText(s.length() + "/20");
    }

    /**
     * Description edits pass StringToPostMapper's filter before reaching PostTitleHandler. Like
     * the title stream, this subscription ends with the lifecycle.
     */
    private void observeDescription() {
        TextChangeObservable.of(inpDescription)
                .compose(bindToLifecycle())
                .filter(StringToPostMapper.instance())
                .subscribe(PostTitleHandler.bind(this), ErrorLogger.getInstance());
    }

    private static Boolean isNotNull(String s){
        return s != null;
    }

    /**
     * Sets each hashtag's flag from text s. A tag counts as present when s has "#" directly
     * followed by the tag's word as a whole word. For "#flood", "rain #flood now" selects it and
     * "#floods" does not. A list snapshot is emitted only when a flag actually changes: to
     * PostListUpdater for a new selection, to PostListAppender for a removal.
     */
    private void updateHashtagSelection(String s){
        String text = inpDescription.getText().toString();
        for (int i = 0; i<hashtagAdapter.getItems().size(); i++){
            if (s.matches(".*#\\b" + hashtagAdapter.getItem(i).getHashTag().replace("#", "") + "\\b.*")) {
                if (!hashtagAdapter.getItem(i).getSelected()) {
                    hashtagAdapter.getItem(i).setSelected(true);
                    Observable.from(hashtagAdapter.getItems())
                            .toList().subscribe(PostListUpdater.bind(this));

                }
            } else {
                if (hashtagAdapter.getItem(i).getSelected()) {
                    hashtagAdapter.getItem(i).setSelected(false);
                    Observable.from(hashtagAdapter.getItems())
                            .toList().subscribe(PostListAppender.bind(this));
                }
            }
        }
    }

    /**
     * Replaces the adapter's whole item list; reached through setHashtagsOf.
     */
    private void setHashtags(List hashtagList){
        hashtagAdapter.setItems(hashtagList);
    }

    private void replaceHashtags(List hashtagList){
        hashtagAdapter.setItems(hashtagList);
    }


    /**
     * Video restarts from the beginning on each resume, after onPause paused it. The description
     * keyboard is requested from a new thread after a one-second sleep. Any exception there,
     * including an interruption, is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mediaType == 2) {
            mVideoView.seekTo(0);
            mVideoView.start();
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(1000);
                    ToastHelper2.showKeyboard(inpDescription);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaType == 2) {
            mVideoView.pause();
        }
    }

    /**
     * Only mBtnDone has this fragment as its click listener. An empty description stops here with
     * an error on the field; otherwise the AppPrefs flag decides between confirming first and
     * posting at once.
     */
    @Override
    public void onClick(View view) {
        if (validateDescription()) {

            if (AppPrefs.isSendQropConfirmation()) {
                showConfirmationDialog();
            }
            else {
                submitPost();
            }
        }
    }

    /**
     * The dialog reports back to this fragment's onActivityResult with request code 291. Only an
     * OK result there leads to submitPost.
     */
    private void showConfirmationDialog() {
        PostConfirmationDialog dialog = PostConfirmationDialog.newInstance();
        dialog.setTargetFragment(this, 291);
        dialog.show(getFragmentManager(), PostConfirmationDialog.class.getSimpleName());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK && requestCode == 291) {
            submitPost();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks only for emptiness, so a description of just spaces passes, and submitPost then trims
     * it to an empty string.
     */
    private boolean validateDescription() {
        boolean valid = true;
        if (TextUtils.isEmpty(inpDescription.getText().toString())) {
            valid = false;
            inpDescription.setError("Must not be empty");
            inpDescription.requestFocus();
        }

        return valid;
    }

    private void submitPost(){

        // Without a connected API client the location dialog is shown and nothing is posted; the
        // button stays enabled.
        if (!getApiClient().isConnected()) {
            getAvailability().getLocationDialog().show();
            return;
        }
        // Disabled so a second tap cannot start another post. Within this class only
        // dismissProgress enables it again.
        mBtnDone.setEnabled(false);

        String description
                = EmoticonUtil.encode(inpDescription.getText().toString().trim());

        List<String> aList    = new ArrayList<>();
        List<String> sublList = new ArrayList<>();
        List<Region> regions  = getArguments().getParcelableArrayList(Region.class.getSimpleName());

        assert regions != null;

        // Builds parallel lists of region titles and reduced subtitles. ".png" is removed, then
        // the text after the last "/" is kept; e.g. "icons/road.png" gives "road".
        for (Region region : regions) {
            String title    = region.getTitle();
            String subtitle = region.getSubtitle();


            subtitle        = subtitle.replace(".png", "").substring(subtitle.lastIndexOf("/")+1);

            aList.add(title);
            sublList.add(subtitle);
        }
        // Both lists end with one empty entry, so each holds regions.size() + 1 items.
        aList.add("");
        sublList.add("");

        Logger.log(Log.INFO, "Location:" + GeocodeHelper.getAddress(context, location));

        // A known location posts at once. Otherwise a progress dialog shows while the client's
        // location stream is observed on the main thread, with up to 5 resubscriptions after
        // errors. On completion or final error, doOnTerminate runs PostProgressAction with the
        // dialog. A location goes to PostLocationAction with the text and lists, and a final error
        // goes to PostErrorHandler.
        if (location != null) {
            finishPosting("", description, aList, sublList);
        } else {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.show();
            getApiClient().observeLocation()
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(5L)
                    .doOnTerminate(PostProgressAction.bind(this, progressDialog)::call)
                    .subscribe(PostLocationAction.bind(this, description, aList, sublList), PostErrorHandler.bind(this));
        }
    }

    private void dismissProgress(ProgressDialog progressDialog) {
        progressDialog.dismiss();
        mBtnDone.setEnabled(true);
    }

    /**
     * Stores the fetched location in the field, so finishPosting passes it to PostFactory.
     */
    private void submitWithLocation(String description, List<String> aList, List<String> sublList, Location location) {
        this.location = location;
        finishPosting("", description, aList, sublList);
    }

    private void onLocationError(Throwable __) {
        showLocationError();
    }

    /**
     * Builds the post with PostFactory, starts PostService and shows the submitted toast. The
     * username is passed on as given; both callers pass "". The rate dialog may then be shown, and
     * a true result from it starts MainActivity as a new task.
     */
    private void finishPosting(String username, String description, List<String> aList, List<String> sublList) {
        PostFactory.createPost(context, username, description, location, aList, sublList, photoFile, mediaType);
        PostService.start(context);
        ToastHelper.show(R.string.posting_submitted);

        rateDialog = new RateDialog();
        rateDialog.showIfNeeded(getFragmentManager(), new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean result) {
                super.onEvent(result);
                if (result) {
                    startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    /**
     * Toggles the tapped hashtag. Selecting appends " #tag"; deselecting removes every whole-word
     * "#tag" from the description. isHashtagExisting matches the tag against a pattern built from
     * itself, e.g. "#flood" against ".*#\bflood\b.*". The text is then trimmed, and runs of two or
     * more whitespace characters become one space, e.g. "rain   now" becomes "rain now". Finally
     * the cursor moves to the end, and a list snapshot goes to PostListHandler.
     */
    @Override
    public void onHashtagClick(View view, int position) {
        String hashtag = hashtagAdapter.getItem(position).getHashTag();

        boolean isHashtagExisting = hashtag.matches(".*#\\b" + hashtagAdapter.getItem(position).getHashTag().replace("#", "") + "\\b.*");
        if (!hashtagAdapter.getItem(position).getSelected()) {
            hashtagAdapter.getItem(position).setSelected(true);
            inpDescription.append(" " + hashtag);
        } else {
            if (isHashtagExisting)
                inpDescription.setText(inpDescription.getText().toString().replaceAll("#\\b" + hashtag.replace("#", "")+ "\\b", ""));
            hashtagAdapter.getItem(position).setSelected(false);
        }
        inpDescription.setText(inpDescription.getText().toString().trim().replaceAll("\\s{2,}", " "));
        inpDescription.setSelection(inpDescription.length());
        Observable.from(hashtagAdapter.getItems())
                .toList().subscribe(PostListHandler.bind(this));
    }

    private void applyHashtags(List list){
        hashtagAdapter.setItems(list);
    }


    /**
     * These static bridges let the bound listener classes reach private members.
     */
    public static Boolean isNotNullText(String s){
        return isNotNull(s);
    }

    public static void performBack(PostAct act, View view){
        onNavigationClick(act, view);
    }

    public static void dismissProgressOf(PostFragment fragment, ProgressDialog progressDialog){
        fragment.dismissProgress(progressDialog);
    }

    public static void restartVideoOf(PostFragment fragment, MediaPlayer mediaPlayer){
        fragment.restartVideo(mediaPlayer);
    }

    public static void onTitleFocusChangedOf(PostFragment fragment, View v, boolean hasFocus){
        fragment.onTitleFocusChanged(v, hasFocus);
    }

    public static void updateCaptionOf(PostFragment fragment, String s){
        fragment.updateCaptionCount(s);
    }

    /**
     * The two raw lists arrive in the order submitPost built them: region titles first, reduced
     * subtitles second.
     */
    public static void submitWithLocationOf(PostFragment fragment, String description, List categories, List tagNames, Location location){
        fragment.submitWithLocation(description, categories, tagNames, location);
    }
    public static void onLocationErrorOf(PostFragment fragment, Throwable __){
        fragment.onLocationError(__);
    }

    public static void applyHashtagsOf(PostFragment fragment, List list){
        fragment.applyHashtags(list);
    }

    public static void hideKeyboardOf(PostFragment fragment){
        fragment.hideKeyboard();
    }

    public static void replaceHashtagsOf(PostFragment fragment, List hashtagList){
        fragment.replaceHashtags(hashtagList);
    }

    public static void updateHashtagSelectionOf(PostFragment fragment, String s){
        fragment.updateHashtagSelection(s);
    }

    public static void toggleFooterOf(PostFragment fragment, View v, boolean hasFocus){
        fragment.toggleFooter(v, hasFocus);
    }

    public static void setHashtagsOf(PostFragment fragment, List list){
        fragment.setHashtags(list);
    }

}
