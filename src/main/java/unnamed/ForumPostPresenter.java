/*
 * Drives the screen for a new forum post or comment. restoreArguments reads the bundle, and once a
 * view is attached, startLoading fetches the forum categories, keeps the first one as wall, shows
 * it and, for posts, loads a native ad. Every call to the view goes through viewObservable, which
 * reads the view field at subscription and emits nothing while it is null, so callbacks that run
 * after setView(null) skip the view. Attached images wait in a map keyed by their item view until
 * submitPost saves them. Comments, and posts with a known location, are saved at once; otherwise
 * submitPost first asks for GPS or fetches a location.
 */
package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.startapp.android.publish.nativead.NativeAdDetails;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.services.ForumPostService;
import org.evriro.android.ui.activities.QlueApp;

/**
 * Responsible for loading and refreshing the view.
 */
public class ForumPostPresenter {
    /**
     * Holds the latest ad that refresh loaded; it stays null until one arrives and is passed to
     * showAd as is.
     */
    private NativeAdDetails adDetails;
    /**
     * Holds the last known location, written by the provider listener and by
     * submitPostWithLocation; a null value makes submitPost fetch a location for posts.
     */
    private Location location;
    private boolean fromMain;
    private String wallId;
    private ResultListener view;
    /**
     * True when the screen adds a comment to the entry named by wallId; comments skip the
     * location, ad and wall checks.
     */
    boolean isForumComment;
    private boolean generalForum;
    /**
     * Holds the first category returned by requestData, or null when there was none; for posts,
     * canPost and saveToRealm dereference it.
     */
    ForumCategory wall;
    private FeedViewState locationProvider;
    private ForumRepository forumService;
    /**
     * Keyed by the view that shows each image, so removing that view removes its bitmap; the map
     * is cleared when the view is detached.
     */
    private HashMap<View, Bitmap> attachedImages = new HashMap<>();
    /**
     * This ad source is fetched from the application object when the presenter is built.
     */
    private NativeAdRepository appSettings = QlueApp.getInstance().getNativeAdRepository();

    public ForumPostPresenter(FeedViewState locationProvider, ForumRepository forumService) {
        this.forumService = forumService;
        this.locationProvider = locationProvider;
        // This listener keeps the location up to date, so a later submitPost can skip the location
        // request.
        this.locationProvider.addLocationListener(new FeedViewState.LocationListener2() {
            @Override
            public synchronized void onLocationChanged(Location location) {
                ForumPostPresenter.this.location = location;
            }
        });
    }

    public void setView(ResultListener view) {
        this.view = view;
        // Detaching drops the attached images, so the next view starts with none.
        if (view == null) {
            attachedImages.clear();
        }
    }

    /**
     * Restores the arguments from the bundle and starts loading once a view is attached.
     * @param bundle the arguments, not null
     */
    public void restoreArguments(Bundle bundle) {
        wallId = bundle.getString("ForumPostExtra.WallId", null);
        isForumComment = bundle.getBoolean("ForumPostExtra.IsForumComment");
        generalForum = bundle.getBoolean("ForumPostExtra.GeneralForum");
        fromMain = bundle.getBoolean("ForumPostExtra.FromMain", false);

        // For a comment, the view's hideTitleInput runs before loading starts.
        if (isForumComment) { viewObservable().subscribe(ForumPostViewShowAction.getInstance()); }
        // This subscribes at once; if no view is attached at that moment, the subscription
        // completes empty and this call does not start loading.
        viewObservable().subscribe(ForumPostPresenterViewAttach.create(this));
    }

    void startLoading(final ResultListener view) {
        // The loading state is switched on here and switched off in the requestData callback once
        // categories arrive.
        view.setLoading(true);
        requestData();
    }

    private void requestData() {
        // The inverse of generalForum is passed on; the callback can run after the view is gone,
        // so it reaches the view only through viewObservable.
        forumService.loadForumCategories(true, !generalForum, 0, 0, new EventHandler<List<ForumCategory>>() {
            @Override
            public void handle(List<ForumCategory> items, Bundle args) {
                // When firstOrNull yields null, the view receives a null category name and no ad
                // is loaded.
                wall = ValueUtils.firstOrNull(items);
                viewObservable().subscribe(new Action1() {
                    @Override
                    public void call(Object attachedView) {
                        ResultListener view = (ResultListener) attachedView;
                        view.showVoteFields(isForumComment, wall);
                        view.setLoading(false);
                        view.showCategoryName(wall != null ? wall.getName() : null);
                    }
                });

                // The guard is needed because refresh calls canPost, which dereferences wall for
                // posts.
                if (wall != null) { refresh(); }
            }
        });
    }

    /**
     * Loads an ad only for posts in a wall that allows posting; load errors become null and are
     * filtered out, so adDetails keeps its previous value when a load fails.
     */
    final void refresh() {
        if (canPost()) {
            appSettings.loadAds()
                    .onErrorReturn(ForumPostErrorNullMapper.getInstance())
                    .filter(ForumPostAdDetailsCheck.getInstance())
                    .subscribe(ForumPostAdDetailsSetter.create(this));
        }
    }

    static NativeAdDetails emptyAdDetails(Throwable error) {
        return null;
    }

    static Boolean hasAdDetails(NativeAdDetails adDetails) { return adDetails != null; }

    final void setAdDetails(NativeAdDetails details) { adDetails = details; }

    /**
     * currentViewObservable is reached only through the supplier, which reads the view field each time it
     * is called.
     */
    final Observable<ResultListener> viewObservable() {
        return Observable.defer(ForumPostObservableSupplier.create(this));
    }

    final Observable currentViewObservable() {
        // Emits the view once and completes, or completes empty when the view is null; any error
        // also ends as an empty stream.
        return Observable.just(view)
                .filter(ForumPostViewNullCheck.getInstance())
                .onErrorResumeNext(ForumPostErrorMapper.getInstance());
    }

    static Boolean isViewAttached(ResultListener view) { return view != null; }

    static Observable emptyObservable(Throwable error) { return Observable.empty(); }

    /**
     * Loads the images of the media store and passes them to the view on the main thread.
     */
    public void loadGallery() {
        // The media store query is deferred, so it runs on the io scheduler. Failures are only
        // logged.
        Observable.defer(new Func0() {
                    @Override
                    public Object call() {
                        return Observable.just(MediaStoreQuery.queryAllImages(AppContext.getAppContext()));
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForumPostListSetter.create(this), ForumPostErrorLogger.getInstance());
    }

    /**
     * If no view is attached when the list arrives, the list is dropped.
     */
    void updateList(List list) { viewObservable().subscribe(ForumPostViewListUpdater.create(list)); }

    static void showGallery(List list, ResultListener view) { view.showGallery(list); }

    /**
     * Bind username
     */
    public void bindUsername() {
        // Reads the stored profile; the formatted username and the avatar reach showUser through
        // BindingCallback, and only if a view is attached.
        UserProfile3 profile3 = AppPrefs.getProfile();
        String fullName = NumberFormatter.format(profile3.getUsername());
        viewObservable().subscribe(BindingCallback.create(fullName, profile3));
    }

    static void bindUser(String fullName, UserProfile3 profile3, ResultListener view) {
        view.showUser(fullName, profile3.getAvatar());
    }

    public void submitPost(Context context, String title, String text, List<String> wallIds) {
        // Title and text are trimmed and encoded before any branch, so the deferred location path
        // also receives the encoded values.
        title = EmoticonUtil.encode(title.trim());
        text = EmoticonUtil.encode(text.trim());

        // For example, a comment, or a post after any location has been seen, is saved
        // immediately; a post with no location and GPS on shows a progress dialog and waits for a
        // fresh fix.
        if (isForumComment || location != null)
            saveAndNotify(context, title, text, wallIds);
        else {
            // With GPS off, the view's showLocationPrompt is called and nothing is saved.
            if (!locationProvider.isGpsEnabled()) // when disabled
                viewObservable().subscribe(ForumPostViewHideAction.getInstance());
            else {
                // doOnTerminate dismisses this dialog after both success and final failure.
                final ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("Please wait..");
                dialog.show();

                locationProvider.locationObservable()
                        .retry(3L)
                        .doOnTerminate(ProgressDialogDismissAction.create(dialog))
                        .subscribe(
                                ForumPostLocationReceived.create(this, context, title, text, wallIds),
                                ForumPostErrorHandler.create(this));
            }
        }
    }

    /**
     * The location is stored first because saveToRealm reads the field while writing the post.
     */
    final void submitPostWithLocation(Context context, String title, String text, List wallIds, Location location) { this.location = location; saveAndNotify(context, title, text, wallIds); }

    void notifyFailure(Throwable error) {
        // Tells an attached view that getting a location failed; errors from this subscription are
        // logged.
        viewObservable().subscribe(ForumPostViewDetachAction.getInstance(), ForumPostErrorLoggerAction.getInstance()); }

    private void saveAndNotify(Context context, String title, String text, List<String> wallIds) {
        // The transaction runs synchronously on this thread; if any step throws, the connection
        // error toast is shown and the steps after it are skipped.
        try {
            QlueApp.getInstance().getRealm().executeTransaction(ForumPostSaveTransaction.create(this, title, text, wallIds));
            // The service starts only after the save has completed without an exception.
            ForumPostService.start(context);
            viewObservable().subscribe(ForumPostViewUpdater.create(this));
        }
        catch (Exception e) {
            ToastHelper.show(context, R.string.error_connection);
        }
    }

    void saveToRealm(String title, String text, List wallIds, Realm realm) {
        // Posts store the title, location, category and wall ids, while comments store only the
        // images, wallId and text; images are copied from the map's values in its iteration order.
        if (!isForumComment)
            ForumPostStorage.saveForumPost(realm, title, new ArrayList(attachedImages.values()), text, location, wall.getCategoryId(), wallIds, fromMain);
        else
            ForumPostStorage.saveForumComment(realm, new ArrayList(attachedImages.values()), wallId, text);
    }

    /**
     * The ad details passed here may still be null if no ad has loaded.
     */
    void updateView(ResultListener view) { view.showAd(canPost(), adDetails); }

    /**
     * For posts this dereferences wall, so requestData must already have found a category.
     */
    private boolean canPost() { return !isForumComment && wall.canPost(); }

    /**
     * Putting the same view again replaces its bitmap.
     */
    public void attachImage(View view, Bitmap bitmap) { attachedImages.put(view, bitmap); }

    public void detachImage(View view) { attachedImages.remove(view); }

    public boolean isForumComment() { return isForumComment; }
}
