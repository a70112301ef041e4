/*
 * Builds a new forum thread from one screen and hands it off for sending. Changes to the title and
 * text fields feed a combined stream that stores the trimmed pair in forumData; that pair, the
 * loaded wallId and, while the poll is open, votesFilled decide in updateSubmitButton whether
 * Submit is enabled. Picked images live in an insertion-ordered map keyed by their row view, so
 * remove and rotate act on the right bitmap and the saved list keeps the order they were added.
 * Submitting first needs a location: it saves at once, waits for one fix, or asks for location to
 * be turned on; save then writes in Realm, starts the service and closes the screen.
 */
package org.evriro.android.features.forum.newpost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evriro.android.R;
import org.evriro.android.services.ForumPostService;
import org.evriro.android.ui.activities.QlueApp;

import rx.Observable;
import rx.functions.Action1;
import unnamed.BaseActivity2;
import unnamed.BitmapUtils;
import unnamed.BooleanCallback;
import unnamed.EventHandler;
import unnamed.FeedViewState;
import unnamed.ForumCategory;
import unnamed.ForumPostActivityClick;
import unnamed.ForumPostActivityImageClick;
import unnamed.ForumPostActivityLocationListener;
import unnamed.ForumPostActivityOtherClick;
import unnamed.ForumPostActivityProgress;
import unnamed.ForumPostActivityTransaction;
import unnamed.ForumPostFragmentStringCombiner;
import unnamed.ForumPostStorage;
import unnamed.ForumRepository;
import unnamed.PostActivityMapper;
import unnamed.SharedState;
import unnamed.TextChangeObservable;
import unnamed.TitleBodyMapper;
import unnamed.ToastHelper;
import unnamed.ViewAnimUtils;

/**
 * Full-screen form for a new neighbourhood (kelurahan) thread: title, text, photos and an
 * optional poll. The post type chosen before starting (SharedState.value, e.g. "ql_sellbuy") is
 * kept as the thread's title icon. The thread is queued in Realm with the current location and
 * sent by ForumPostService.
 */
public class ForumPostActivity extends BaseActivity2 {
    /**
     * Ties the chooser started by onPhotoClick to its result; onActivityResult ignores any other
     * request code.
     */
    private static final int REQUEST_IMAGE = 292;

    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.inpTitle)
    EditText inpTitle;
    @Bind(R.id.inpContent)
    EditText inpContent;
    @Bind(R.id.lyMiddle)
    LinearLayout mImageContainer;
    @Bind(R.id.lyVote)
    LinearLayout mVoteContainer;
    @Bind(R.id.btnEdit)
    View mBtnAddMoreVote;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    @Bind(R.id.pbLoad)
    View loadingView;

    /**
     * The row view is the key, so clearing and rotating find their entry; replacing a value after
     * a rotation keeps the image in its original place in the order.
     */
    private final Map<View, Bitmap> images = new LinkedHashMap<>();
    /**
     * Connected in onCreate and disconnected in onDestroy; it gives location updates and the
     * single fix awaited in onPostClick.
     */
    private FeedViewState locationProvider;
    /**
     * Switched on while categories load and while a fix is awaited, off when each ends.
     */
    private BooleanCallback progress;
    /**
     * Null until a fix arrives through onLocationChangedFor or the wait in onPostClick; while
     * null, Submit cannot save directly.
     */
    private Location location;
    /**
     * Null until loadCategory gets a usable first category, which keeps Submit disabled.
     */
    private String wallId;
    /**
     * Starts as two empty strings so updateSubmitButton can read it before any text has been
     * typed.
     */
    private Pair<String, String> forumData = Pair.create("", "");
    /**
     * Only counts while the poll container is visible.
     */
    private boolean votesFilled;
    /**
     * Blocks a second subscription when Submit is tapped again during the wait; only the error
     * path clears it, because success finishes the screen.
     */
    private boolean waitingForFix;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForumPostActivity.class));
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post);
        ButterKnife.bind(this);
        // Shows the chosen post type until loadCategory replaces it with the category name.
        txtTitle.setText(SharedState.value);
        progress = ForumPostActivityProgress.create(this);
        locationProvider = FeedViewState.create();
        locationProvider.addLocationListener(ForumPostActivityLocationListener.create(this));
        locationProvider.connect();
        // combineLatest emits nothing until each field has emitted at least once, then again on
        // every later change to either; the combined value replaces forumData and rechecks Submit.
        Observable.combineLatest(TextChangeObservable.of(inpTitle).observe(), TextChangeObservable.of(inpContent).observe(),
                TitleBodyMapper.getInstance()).subscribe(new Action1<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public void call(Object data) {
                // The cast is unchecked, so TitleBodyMapper must yield a Pair of title and text.
                forumData = (Pair<String, String>) data;
                updateSubmitButton();
            }
        });
        loadCategory();
    }

    @Override
    public void onDestroy() {
        locationProvider.disconnect();
        super.onDestroy();
    }

    /** The first kelurahan forum category is the wall the thread goes to. */
    private void loadCategory() {
        progress.onChanged(true);
        new ForumRepository(this).loadForumCategories(true, true, 0, 0, new EventHandler<List<ForumCategory>>() {
            @Override
            public void handle(List<ForumCategory> items, Bundle args) {
                // Progress is cleared whatever the result; a null or empty list, or a null first
                // item, leaves wallId null and the post-type title in place.
                progress.onChanged(false);
                if (items != null && !items.isEmpty() && items.get(0) != null) {
                    wallId = items.get(0).getCategoryId();
                    txtTitle.setText(items.get(0).getName());
                }
                // Rechecked here because title and text may have been typed while categories were
                // loading.
                updateSubmitButton();
            }
        });
    }

    /** The trimmed title and text as the form's data. */
    public static Object createForumData(String title, String content) {
        // Example: "  Hi " and " text\n" give ("Hi", "text"); whitespace-only input becomes empty
        // and so keeps Submit disabled.
        return Pair.create(title.trim(), content.trim());
    }

    /** Records whether the first two poll choices are filled and returns whether posting is possible. */
    public static Object mapBoolean(ForumPostActivity activity, Boolean filled) {
        // The flag is stored before the recheck so updateSubmitButton sees the new state.
        activity.votesFilled = filled;
        return activity.updateSubmitButton();
    }

    public static void onProgressChanged(ForumPostActivity activity, boolean loading) {
        ViewAnimUtils.animateVisibility(activity.loadingView, loading);
    }

    public static void onLocationChangedFor(ForumPostActivity activity, Location location) {
        activity.location = location;
    }

    private boolean isVoteVisible() {
        // The poll container's visibility is the only record of whether the poll is open.
        return mVoteContainer.getVisibility() == View.VISIBLE;
    }

    private boolean updateSubmitButton() {
        // Example: wall loaded, title "Hi", text "x", poll open with votesFilled false gives
        // false; closing the poll gives true, as votesFilled is then not read.
        boolean enabled = wallId != null && !TextUtils.isEmpty(forumData.first) && !TextUtils.isEmpty(forumData.second)
                && (!isVoteVisible() || votesFilled);
        btnSubmit.setEnabled(enabled);
        // A disabled button is also dimmed to 30% opacity.
        btnSubmit.setAlpha(enabled ? 1 : 0.3f);
        return enabled;
    }

    @OnClick(R.id.btnMore)
    public void onPhotoClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a content URI are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A null bitmap means the picked content could not be loaded; only a toast is shown
            // and nothing is added.
            Bitmap bitmap = BitmapUtils.loadScaledBitmapFromUri(data.getData(), 700);
            if (bitmap == null) {
                ToastHelper.show(this, R.string.medianotfound);
            } else {
                addImageItem(bitmap);
            }
        }
    }

    private void addImageItem(Bitmap bitmap) {
        // Inflated without attaching so the row can be wired first and added with addView at the
        // end.
        View lyImageItem = getLayoutInflater().inflate(R.layout.list_item_forum_post_image, mImageContainer, false);
        ImageView imgContent = (ImageView) lyImageItem.findViewById(R.id.imgContent);
        imgContent.setImageBitmap(bitmap);
        // Each listener holds its own row, so clearing or rotating acts on that image alone.
        lyImageItem.findViewById(R.id.btnClear).setOnClickListener(ForumPostActivityClick.create(this, lyImageItem));
        lyImageItem.findViewById(R.id.btnRotate).setOnClickListener(ForumPostActivityImageClick.create(this, lyImageItem, bitmap, imgContent));
        images.put(lyImageItem, bitmap);
        mImageContainer.addView(lyImageItem);
    }

    /** Removes the image item. */
    public static void onClickFor(ForumPostActivity activity, View lyImageItem, View clicked) {
        // Dropping the map entry keeps the image out of the saved list; removing the view alone
        // would still save it.
        activity.images.remove(lyImageItem);
        activity.mImageContainer.removeView(lyImageItem);
    }

    /** Turns the item's current image a quarter turn clockwise. */
    public static void onImageClickFor(ForumPostActivity activity, View lyImageItem, Bitmap original, ImageView imgContent, View clicked) {
        // Rotates the bitmap stored for the row, not the original argument, so taps add up: four
        // taps return to the first orientation.
        Bitmap current = activity.images.get(lyImageItem);
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // The matrix rotation gives a new bitmap with width and height swapped, e.g. 700x400
        // becomes 400x700; filtering smooths the result.
        Bitmap rotated = Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), matrix, true);
        activity.images.put(lyImageItem, rotated);
        imgContent.setImageBitmap(rotated);
    }

    /** Removes a poll choice beyond the first two. */
    public static void onOtherClickFor(ForumPostActivity activity, View lyVoteItem, View clicked) {
        // Saving reads only the container's current children, so the removed choice is not posted.
        activity.mVoteContainer.removeView(lyVoteItem);
    }

    @OnClick(R.id.btnExpand)
    public void onToggleVote() {
        boolean open = !isVoteVisible();
        // Only the first opening adds the two required fields; later openings reuse them, so typed
        // choices survive closing and reopening.
        if (open && mVoteContainer.getChildCount() == 0) {
            // Java evaluates the arguments left to right, so the first field becomes child 0 with
            // hint "Choice 1" and the second child 1 with "Choice 2"; their texts go through
            // ForumPostFragmentStringCombiner and PostActivityMapper.
            Observable.combineLatest(TextChangeObservable.of(addVoteField()).observe(), TextChangeObservable.of(addVoteField()).observe(),
                    ForumPostFragmentStringCombiner.getInstance()).map(PostActivityMapper.create(this)).subscribe();
        }
        // The poll and the image list share the middle area; opening the poll hides the images,
        // but they stay in the map and are still saved.
        mVoteContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        mBtnAddMoreVote.setVisibility(open ? View.VISIBLE : View.GONE);
        mImageContainer.setVisibility(open ? View.GONE : View.VISIBLE);
        // Rechecked because the poll rule applies only while the poll is visible.
        updateSubmitButton();
    }

    @OnClick(R.id.btnEdit)
    public EditText addVoteField() {
        View lyVoteItem = getLayoutInflater().inflate(R.layout.list_item_forum_post_vote, mVoteContainer, false);
        EditText inpChoice = (EditText) lyVoteItem.findViewById(R.id.inpContent);
        // Numbered from the count before adding, e.g. with two fields present the new one reads
        // "Choice 3".
        inpChoice.setHint("Choice " + (mVoteContainer.getChildCount() + 1));
        View btnClear = lyVoteItem.findViewById(R.id.btnClear);
        // With 0 or 1 children before adding, the new row is one of the first two and gets no
        // clear button; from the third on, its clear button removes the row.
        if (mVoteContainer.getChildCount() > 1) {
            btnClear.setOnClickListener(ForumPostActivityOtherClick.create(this, lyVoteItem));
        } else {
            btnClear.setVisibility(View.GONE);
        }
        mVoteContainer.addView(lyVoteItem);
        return inpChoice;
    }

    /** A thread needs a location: the last fix, or the next one while GPS is on. */
    @OnClick(R.id.btnSubmit)
    public void onPostClick() {
        if (location != null) {
            save();
        } else if (!locationProvider.isGpsEnabled()) {
            ToastHelper.show(this, "Please turn on your location");
        } else {
            // A fix is already being awaited; another tap does nothing.
            if (waitingForFix) return;
            waitingForFix = true;
            progress.onChanged(true);
            // first() takes one fix and ends the subscription; if the stream completes without
            // any, RxJava reports an error to the handler below.
            locationProvider.locationObservable().first().subscribe(new Action1<Location>() {
                @Override
                public void call(Location fix) {
                    progress.onChanged(false);
                    location = fix;
                    save();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Clearing the flag lets the user tap Submit again.
                    waitingForFix = false;
                    progress.onChanged(false);
                    ToastHelper.show(ForumPostActivity.this, R.string.error_connection);
                }
            });
        }
    }

    private void save() {
        // executeTransaction runs synchronously, so the thread is written before the service is
        // started.
        QlueApp.getInstance().getRealm().executeTransaction(ForumPostActivityTransaction.create(this, wallId));
        ForumPostService.start(this);
        ToastHelper.show("Posting submitted");
        finish();
    }

    public static void saveTransactionFor(ForumPostActivity activity, String wallId, Realm realm) {
        List<String> votes = new ArrayList<>();
        // Choices are read only while the poll is shown; a closed poll posts an empty list even if
        // its fields hold text.
        if (activity.isVoteVisible()) {
            for (int i = 0; i < activity.mVoteContainer.getChildCount(); i++) {
                String choice = ((EditText) activity.mVoteContainer.getChildAt(i).findViewById(R.id.inpContent)).getText().toString().trim();
                // Blank choices are dropped, e.g. "Yes", " ", "No" saves ["Yes", "No"].
                if (!choice.isEmpty()) votes.add(choice);
            }
        }
        // Images are copied into a new list in the order they were added; the post type is set as
        // the title icon on the object saveForumPost returns.
        ForumPostStorage.saveForumPost(realm, activity.forumData.first, new ArrayList<>(activity.images.values()),
                activity.forumData.second, activity.location, wallId, votes, true).setTitleIcon(SharedState.value);
    }
}
