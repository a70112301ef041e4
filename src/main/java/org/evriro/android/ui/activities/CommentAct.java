/*
 * Shows and edits the comment thread of either a feed post or a forum thread, chosen by which
 * parcelable extra the launch intent carries. onCreate binds views, reads the sort order and the
 * item, and then either displays the comments already embedded in the item or starts with an empty
 * adapter. fetchComments pulls pages from PostApi or ForumRepository; the first page replaces the
 * list and later pages are appended, and scrolling to the top requests the next page. Posting and
 * deleting update both the adapter and the item's own comment list and count. finish hands the
 * updated item back to the caller when a position extra was supplied.
 */
package org.evriro.android.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemLongClick;

import io.klpu.emoji.EmojiView;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.evriro.android.R;
import org.evriro.android.adapter.CommentAdapter;
import org.evriro.android.features.tagging.TaggingListAdapter;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.model.realm.HashTag;
import org.evriro.android.ui.dialog.StaffDialog;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.Comment;
import unnamed.CommentApi;
import unnamed.CommentEditorListener;
import unnamed.CommentOptionListener;
import unnamed.CommentRefreshListener;
import unnamed.CommentTextBuilder;
import unnamed.CommentTouchListener;
import unnamed.CommentTransaction;
import unnamed.CommentWrapper;
import android.support.v4.content.ContextCompat;
import unnamed.EmoticonUtil;
import unnamed.EventHandler;
import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.FontProvider;
import unnamed.ForumThread;
import unnamed.ForumRepository;
import unnamed.Logger;
import unnamed.ModeratorPrivileges;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Paginator;
import unnamed.PostApi;
import unnamed.PostSaver;
import unnamed.Post2;
import unnamed.ResourceNames;
import unnamed.ResultListener2;
import unnamed.SystemServices;
import unnamed.TaggingHelper;
import unnamed.ToastHelper;
import unnamed.ToastHelper2;
import unnamed.UserApi;
import unnamed.UserProfile3;
import unnamed.ValueUtils;
import unnamed.ViewTinter;

/**
 * Serves as its own list scroll listener for paging, as the staff dialog's result listener through
 * onList, and as the emoji panel's event listener through the two a methods.
 */
public class CommentAct extends BaseActivity2
        implements AbsListView.OnScrollListener, ResultListener2, EmojiView.c {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.imgContent)
    ImageView mStaff;
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.lyContent)
    EmojiView mEmojiView;
    @Bind(R.id.inpComment)
    MultiAutoCompleteTextView inpComment;
    @Bind(R.id.btnSort)
    ImageView btnSort;
    @Bind(R.id.btnSubmit)
    Button btnSendComment;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Extra keys are the class's simple name plus a suffix, e.g. "CommentAct.Forum"; onCreate
     * requires the feed or the forum key to be present.
     */
    private static String forumKey = CommentAct.class.getSimpleName() + ".Forum";
    private static String feedKey = CommentAct.class.getSimpleName() + ".Feed";
    private static String sortKey = CommentAct.class.getSimpleName() + ".Sort";
    /**
     * Public so callers can read the list position from the result; finish sets a result only when
     * this key is in the launch extras.
     */
    public static String positionKey = CommentAct.class.getSimpleName() + ".Position";
    /**
     * Shared by both fetch branches.
     */
    private static int pageSize = 25;
    /**
     * Set only when a feed was passed; feed requests use it, while forum requests use forumId.
     */
    private long feedId;

    private PostApi feedService;
    private ForumRepository forumService;
    /**
     * Created lazily on the first post or delete rather than in initServices.
     */
    private CommentApi commentService;
    /**
     * Despite its name it is added as a list header, and its height is the top offset used when
     * restoring the scroll position after a page loads.
     */
    private View footerView;
    private Post2 feed;
    private ForumThread forum;
    private ProgressBar loadMoreProgress;
    private CommentAdapter commentAdapter;
    private Paginator pagination;
    /**
     * Overwritten in onCreate by initSortOrder, so this initial value matters only before that
     * call.
     */
    private String sortOrder = "old";
    private String forumId;
    // 1 while the next page may be requested once the list is scrolled to its top
    private int canLoadMore = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must happen before any @Bind field is touched.
        ButterKnife.bind(this);
        ActionBarHelper.setTitleBlue(this, R.string.comments);
        initServices();
        // Needs the bound list view, and registers the scroll listener that drives paging.
        setupLoadMore();
        setupToolbar(mToolbar);
        initSortOrder();
        TaggingHelper.create(new UserApi(this), new TaggingListAdapter(this)).attach(inpComment);
        getSupportActionBar().setElevation(0);
        Bundle data = getIntent().getExtras();
        // The feed extra is checked first, so if both extras are present the forum extra is
        // ignored; with neither, the activity throws while starting. Forum threads hide the staff
        // button.
        if (data.containsKey(feedKey)) {
            feed = data.getParcelable(feedKey);
            feedId = feed.getId();
        } else if (data.containsKey(forumKey)) {
            forum = data.getParcelable(forumKey);
            forumId = forum.getId();
            mStaff.setVisibility(View.GONE);
        } else {
            throw new IllegalStateException("Comment must have feed id");
        }

        pagination = Paginator.createDefault();
        ViewTinter.tint(btnSendComment, ContextCompat.getColor(this, R.color.black_text));

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(CommentRefreshListener.create(this));
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        mEmojiView.setEventListener(this);
        inpComment.setOnTouchListener(CommentTouchListener.create(this));
        inpComment.setOnEditorActionListener(CommentEditorListener.create(this));

        if (feed != null) {
            if (feed.isBlocked())
                btnSendComment.setBackgroundColor(Color.GRAY);

            try {
                // The staff button stays visible only when the feed has no icon or its icon name
                // contains the stripped resource name; any exception here is logged and leaves the
                // button as it was.
                if (feed.getIcon() != null && !feed.getIcon().contains(ResourceNames.stripPngExtension("ic_1lois.png"))) {
                    mStaff.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Log.e("Error Karena", getClass().getSimpleName() + " -> " + ex.getMessage());
            }


            // For a feed with at most three comments the input takes focus at once; the listener
            // is attached after requestFocus, so it opens the soft keyboard only on later focus
            // gains.
            if (feed.getCountComment() <= 3) {
                inpComment.requestFocus();
                inpComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            mgr.showSoftInput(inpComment, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }

        }


        // Embedded comments are shown directly only when the list is non-empty and its size equals
        // the item's count. For example, a count of 12 with 3 embedded comments falls through to
        // an empty adapter and a server load.
        if (feed != null
                && !ValueUtils.isEmpty(feed.getComments())
                && feed.getCountComment() == feed.getComments().size()) {
            showFeedComments();
        } else if (forum != null
                && !ValueUtils.isEmpty(forum.getComments())
                && forum.getCommentCount() == forum.getComments().size()) {
            showForumComments();
        } else {
            commentAdapter = new CommentAdapter(this);
            mListView.setAdapter(commentAdapter);
            // The pre-draw listener removes itself, so the refresh spinner is switched on only
            // once, just before the first draw; returning false cancels that one draw pass.
            mSwipeRefreshLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mSwipeRefreshLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    mSwipeRefreshLayout.setRefreshing(true);
                    return false;
                }
            });
            // The custom typeface is applied to the input only in this branch, not when embedded
            // comments are shown.
            inpComment.setTypeface(FontProvider.getTypeface(this));
        }
    }

    /**
     * Touching the input hides the emoji panel, which also brings the keyboard back; returning
     * false lets the text view still handle the touch for focus and cursor placement.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideEmojiView();
        }

        return false;
    }

    /**
     * Treats the keyboard's send action like the submit button; any other action is left unhandled
     * so the text view applies its default behaviour.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onSendCommentClick();
            handled = true;
        }

        return handled;
    }

    private void initServices() {
        feedService = new PostApi(this);
        forumService = new ForumRepository(this);
    }

    /**
     * Resetting first makes the next response count as the first page, which replaces the item's
     * list instead of appending to it; no scroll adjustment is made.
     */
    private void reloadComments() {
        pagination.reset();
        fetchComments(false);
    }

    private void initSortOrder() {
        // The sort order comes from the launch extras and defaults to "new". It picks the sort icon
        // and the order requested when loading comments.
        sortOrder = getIntent().getExtras().getString(sortKey, "new");
        updateSortIcon();
    }

    @OnClick(R.id.btnSort)
    public void onSortClick(View v) {
        // The spinner is shown before the reload, and hideLoading turns it off when the response
        // arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        // "new" becomes "old", and any other value, including "old", becomes "new".
        sortOrder = sortOrder.equals("new") ? "old" : "new";
        updateSortIcon();
        reloadComments();
    }

    /**
     * Any order other than "new" shows the old-first icon; the tint is reapplied on every change.
     */
    private void updateSortIcon() {
        btnSort.setImageResource(sortOrder.equals("new") ?
                R.drawable.ic_sortby_new : R.drawable.ic_sortby_old);
        btnSort.setColorFilter(ContextCompat.getColor(this, R.color.skin_color));
    }

    private void setupLoadMore() {
        // The load-more indicator sits above the list, since older comments are fetched when scrolling up
        footerView = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
        // Added as a non-selectable header, so list positions in callbacks are one higher than
        // adapter positions; onLongItemCommentClick subtracts that one.
        mListView.addHeaderView(footerView, null, false);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
        // INVISIBLE rather than GONE keeps the header's height, which fetchComments uses as the
        // scroll offset.
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mListView.setOnScrollListener(this);
    }

    private void showFeedComments() {
        if (feed.getCountComment() > 0) {
            commentAdapter = new CommentAdapter(this);
            // Reverses the item's own list in place, so feed.getComments() keeps this order for
            // later appends, for deletions and for the result returned by finish.
            Collections.reverse(feed.getComments());
            commentAdapter.setItems(feed.getComments());
            mListView.setAdapter(commentAdapter);
        }
    }

    /**
     * Same as showFeedComments for a forum thread, including the in-place reversal.
     */
    private void showForumComments() {
        if (forum.getCommentCount() > 0) {
            commentAdapter = new CommentAdapter(this);
            Collections.reverse(forum.getComments());
            commentAdapter.setItems(forum.getComments());
            mListView.setAdapter(commentAdapter);
        }
    }

    /**
     * Clears both the pull-to-refresh spinner and the header progress, whichever one started the
     * load.
     */
    private void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
        loadMoreProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * The flag is true only for scroll-triggered loads, where the list position must be kept after
     * the new page is added.
     */
    private void fetchComments(final boolean scrollAfterLoad) {
        if (feed == null) {
            // Both branches request the current sort order for the current page, with a page size
            // of 25.
            forumService.loadComments(forumId, sortOrder, pagination.getCurrentPage(),
                    pageSize, new EventHandler<List<Comment>>() {
                        @Override
                        public void handle(List<Comment> comments, Bundle metadata) {
                            hideLoading();
                            // A null list on the first page is reported as a connection error. A
                            // null or empty list on a later page is ignored and the page is not
                            // advanced, so the next scroll to the top requests the same page
                            // again.
                            if (pagination.isAtStart() && comments == null) {
                                showToastRes(R.string.error_connection);
                            } else if (comments != null && !comments.isEmpty()) {
                                // The first page replaces the thread's list and later pages are
                                // appended; the count is reset to the list size each time, e.g. 25
                                // and then 50 after two full pages.
                                if (pagination.isAtStart()) {
                                    forum.setComments(comments);
                                    forum.setCommentCount(forum.getComments().size());
                                } else {
                                    forum.getComments().addAll(comments);
                                    forum.setCommentCount(forum.getComments().size());
                                }

                                commentAdapter.appendPage(comments, metadata);
                                if (scrollAfterLoad) {
                                    // keep the previously visible comment in place after prepending
                                    int visiblePosition = mListView.getFirstVisiblePosition()
                                            + comments.size() + mListView.getHeaderViewsCount();
                                    // For example, with the first visible row 0, 25 new comments
                                    // and one header, row 26 is placed just below the header's
                                    // height.
                                    mListView.setSelectionFromTop(visiblePosition,
                                            footerView.getHeight());
                                }

                                // The page advances only after a non-empty response, so failed or
                                // empty fetches retry the same page.
                                pagination.nextPage();
                            }
                        }
                    });
        } else {
            feedService.getComments(feedId, sortOrder, pagination.getCurrentPage(), pageSize,
                    new EventHandler<List<Comment>>() {
                        @Override
                        public void handle(List<Comment> comments, Bundle metadata) {
                            hideLoading();
                            // Mirrors the forum branch with feedId and the feed item; any
                            // exception thrown while handling the response is logged instead of
                            // propagating.
                            try {
                                if (pagination.isAtStart() && comments == null) {
                                    showToastRes(R.string.error_connection);
                                } else if (!comments.isEmpty()) {
                                    if (pagination.isAtStart()) {
                                        feed.setComments(comments);
                                        feed.setCountComment(feed.getComments().size());
                                    } else {
                                        feed.getComments().addAll(comments);
                                        feed.setCountComment(feed.getComments().size());
                                    }

                                    commentAdapter.appendPage(comments, metadata);
                                    if (scrollAfterLoad) {
                                        int visiblePosition = mListView.getFirstVisiblePosition()
                                                + comments.size()
                                                + mListView.getHeaderViewsCount();
                                        mListView.setSelectionFromTop(visiblePosition,
                                                footerView.getHeight());
                                    }

                                    pagination.nextPage();
                                }
                            } catch (Exception ex) {
                                Log.e("masuk", "getCommentList -> " + ex.getMessage());
                            }
                        }
                    });
        }
    }

    @OnItemLongClick(R.id.lvContent)
    public boolean onLongItemCommentClick(int position) {

        List<String> options = new ArrayList<>();
        options.add("Copy");
        // Subtracts one for the header at list position 0; a long press on the first comment row
        // (position 1) selects adapter item 0.
        final int pos = position - 1;
        final Comment comment = commentAdapter.getItem(pos);
        // Delete is offered to the comment's author, matched by user id, or to a user whose
        // moderator privileges allow deleting comments. Copy is always offered and always comes
        // first.
        boolean authorised = comment != null
                && !TextUtils.isEmpty(comment.getUserId())
                && !TextUtils.isEmpty(AppPrefs.getUid())
                && !TextUtils.isEmpty(AppPrefs.getUid())
                && comment.getUserId().equals(AppPrefs.getUid());
        ModeratorPrivileges owner = AppPrefs.getProfile().getModeratorPrivileges();

        if (authorised || (owner != null && owner.getDelComReport())) {
            options.add("Delete");
        }

        // The listener carries the adjusted position and the comment, which handleCommentOption
        // later receives.
        DialogInterface.OnClickListener onOptionSelect = CommentOptionListener.create(this,
                pos, comment);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.message_options);
        builder.setItems(options.toArray(new String[options.size()]), onOptionSelect);
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance();
        dialogFragment.setDialog(builder.create());
        dialogFragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
        // Returning true consumes the long press.
        return true;
    }

    /**
     * Index 0 is Copy, the first option added; any other index is treated as Delete, the only
     * other option.
     */
    private void handleCommentOption(int position, Comment comment, DialogInterface dialogInterface, int i) {
        if (i == 0) {
            ToastHelper2.copy(this, commentAdapter.getItem(position).getText());
            ToastHelper2.show(this, getString(R.string.message_copied));
        } else {
            final LoadingDialog loadingDialog = LoadingDialog.newInstance("Deleting ...")
                    .display(getFragmentManagerCompat());
            if (commentService == null) {
                commentService = new CommentApi(this);
            }
            // The service is told whether the comment belongs to a forum thread, which is derived
            // from the absence of a feed.
            boolean isForum = feed == null;
            commentService.deleteComment(isForum, comment.getCommentId(),
                    new EventHandler<Boolean>() {
                        @Override
                        public void onEvent(Boolean success) {
                            loadingDialog.dismissAllowingStateLoss();
                            // A null result is reported as a connection error and false as a
                            // refusal; in both cases both lists stay unchanged.
                            if (success == null) {
                                ToastHelper2.show(getApplication(), R.string.error_connection);
                            } else if (success) {
                                ToastHelper2.show(getApplication(), "Comment Deleted");
                                // Removes by the position captured when the dialog opened, so the
                                // adapter list must not change between the long press and the
                                // response.
                                commentAdapter.getItems().remove(position);
                                // The feed's or forum's own count and list are updated too, so
                                // finish() hands back the item without the deleted comment.
                                if (feed != null && feed.getCountComment() != 0) {
                                    // Guarded by the nonzero check, so the count never drops below
                                    // zero.
                                    feed.setCountComment(feed.getCountComment() - 1);

                                    // Matches by comment id rather than by the adapter position.
                                    for (int i = 0; i < feed.getComments().size(); i++) {
                                        if (feed.getComments().get(i).getCommentId().equals(comment.getCommentId())) {
                                            feed.getComments().remove(i);
                                        }
                                    }
                                } else if (forum != null && forum.getCommentCount() != 0) {
                                    forum.setCommentCount(forum.getCommentCount() - 1);

                                    for (int i = 0; i < forum.getComments().size(); i++) {
                                        if (forum.getComments().get(i).getCommentId().equals(comment.getCommentId())) {
                                            forum.getComments().remove(i);
                                        }
                                    }
                                }
                                // Refreshes only after both the adapter list and the item's list
                                // have been updated.
                                commentAdapter.notifyDataSetChanged();
                            } else {
                                ToastHelper2.show(getApplication(), "Cannot delete comment");
                            }
                        }
                    });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // When the top row (the header) is visible and loading is armed, the header spinner is
        // shown and the next page is fetched with the scroll position kept. canLoadMore then
        // becomes 0, so staying at the top fires no further requests; scrolling until the first
        // visible row is anything but 0 re-arms it.
        if (commentAdapter != null
                && firstVisibleItem == 0
                && canLoadMore == 1) {
            loadMoreProgress.setVisibility(View.VISIBLE);
            pagination.startLoading();
            fetchComments(true);
            canLoadMore = firstVisibleItem;
        }else if ( commentAdapter != null && firstVisibleItem != 0 ){
            canLoadMore = 1;
        }
    }


    @OnClick(R.id.imgContent)
    public void OnStaffClick() {
        StaffDialog dialog;
        // The dialog is built for whichever item is open, and the picked users come back through
        // onList.
        if (feed != null) {
            dialog = StaffDialog.newInstance(feed);
        } else {
            dialog = StaffDialog.newInstance(forum);
        }
        dialog.setListener(this);
        // The selection is held in a static collection, so it is cleared before showing to drop
        // users picked in an earlier dialog.
        StaffDialog.selectedStaff.clear();
        dialog.showDialog(getFragmentManagerCompat());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through finish(), which hands back the updated item; the event is
                // still passed to the superclass afterwards.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSubmit)
    public void onSendCommentClick() {
        // Stays true unless the feed is blocked, which is the only case where sending is skipped.
        boolean isHighlands = true;
        if (feed != null) {
            if (feed.isBlocked()) {
                isHighlands = false;
                ToastHelper2.show(this, "Sorry, you've been blocked by this user");
            } else {
                if (commentService == null) {
                    commentService = new CommentApi(this);
                }
            }
        }

        if (forum != null) {
            if (forumService == null) {
                forumService = new ForumRepository(this);
            }
        }

        if (isHighlands) {
            String message = inpComment.getText().toString();
            // Text made only of whitespace counts as empty.
            if (TextUtils.isEmpty(message.trim())) {
                showToast(getString(R.string.empty_comment));
            } else {
                final LoadingDialog loadingDialog = LoadingDialog.newInstance("Posting...")
                        .display(getFragmentManagerCompat());
                // The services receive the emoticon-encoded text, while the hashtag scan and the
                // repeat checks use the text as typed.
                final String encoded = EmoticonUtil.encode(message);
                // Hashtags are stored before any request is sent, so they are kept even if posting
                // fails or is refused as repeated.
                saveHashTags(message);
                if (forum == null) {
                    // A post whose text matches the user's last five comments is refused locally,
                    // and no request is sent.
                    if (isRepeatingFeed(feed, message)) {
                        ToastHelper2.show(this, "Sorry, you can't post something similar content for more than 5 consecutive times");
                        loadingDialog.dismissAllowingStateLoss();
                    } else {
                        commentService.postComment(String.valueOf(feedId), encoded,
                                new EventHandler<CommentWrapper>() {
                                    @Override
                                    public void onEvent(CommentWrapper response) {
                                        loadingDialog.dismissAllowingStateLoss();
                                        if (response == null) {
                                            showToastRes(R.string.error_connection);
                                        } else if (response.isSuccess()) {
                                            Comment comment = response.getComment();
                                            // With a nonzero count the comment is appended at the
                                            // end of the adapter list; otherwise it is inserted at
                                            // index 0.
                                            if (feed.getCountComment() > 0) {
                                                commentAdapter.getItems().add(commentAdapter
                                                        .getCount(), comment);
                                            } else {
                                                commentAdapter.getItems().add(0, comment);
                                            }
                                            commentAdapter.notifyDataSetChanged();
                                            // Also appends the comment to the feed's own list and
                                            // raises its count, so finish returns the new comment.
                                            addFeedComment(comment);
                                            inpComment.getEditableText().clear();
                                        } else {
                                            // The server's message is shown when it rejects the
                                            // post.
                                            ToastHelper.show(response.getMessage());
                                        }
                                    }
                                });
                        Log.e("masuk", "addCommentToFeed");
                    }
                } else {
                    try {
                        Realm chatRealm = QlueApp.getDataManager().getRealm();
                        // The Realm transaction runs before the query, and the post sent is the
                        // last ForumPost the query returns afterwards.
                        chatRealm.executeTransaction(CommentTransaction.create(this, encoded));
                        RealmResults<ForumPost> forumPosts = QlueApp.getDataManager().getRealm()
                                .where(ForumPost.class)
                                .findAll();
                        if (isRepeatingForum(forum, message)) {
                            ToastHelper2.show(this, "Sorry, you can't post something similar content for more than 5 consecutive times");
                            loadingDialog.dismissAllowingStateLoss();
                        } else {
                            // The forum service answers with raw JSON, which is parsed into the
                            // same wrapper type the feed path receives.
                            forumService.postComment(forumPosts.last(), new EventHandler<String>() {
                                @Override
                                public void onEvent(String response) {
                                    loadingDialog.dismissAllowingStateLoss();
                                    if (response == null) {
                                        showToastRes(R.string.error_connection);
                                    } else {
                                        CommentWrapper commentWrapper = QlueApp.getDataManager().getGson()
                                                .fromJson(response, CommentWrapper.class);
                                        if (commentWrapper.isSuccess()) {

                                            if (forum.getCommentCount() > 0) {
                                                commentAdapter.getItems().add(commentAdapter
                                                        .getCount(), commentWrapper.getComment());
                                            } else {
                                                commentAdapter.getItems().add(0, commentWrapper.getComment());
                                            }
                                            commentAdapter.notifyDataSetChanged();
                                            addForumComment(commentWrapper.getComment());
                                            inpComment.getEditableText().clear();
                                        } else {
                                            ToastHelper.show(commentWrapper.getMessage());
                                        }
                                    }
                                }
                            });
                            Log.e("masuk", "addCommentToForum");
                        }
                    } catch (Exception ex) {
                        // Any exception in the forum path, including Realm errors, is reported as
                        // a connection error.
                        ToastHelper.show(this, R.string.error_connection);
                    }
                }
            }
        }
    }

    private void saveForumPost(String message, Realm chatRealm) {
        // Saves the message under this thread's id with an empty list; code outside the class
        // reaches it only through saveForumPostOf.
        PostSaver.save(chatRealm, new ArrayList<>(0), forumId, message);
    }

    // true when the latest forum comments are all this user's with the same text
    private boolean isRepeatingForum(ForumThread forum, String message) {
        // Needs more than five comments, and the loop walks the last five from the newest index
        // down; with 8 comments it checks indices 7 to 3. Any comment by another user or with
        // different text ends the check with false.
        if (forum.getComments() == null) {
            return false;
        }
        if (forum.getComments().size() > 5) {
            for (int i = forum.getComments().size() - 1; i > forum.getComments().size() - 6; i--) {
                Comment comment = forum.getComments().get(i);
                if (comment.getUserId().equals(AppPrefs.getUid()))
                    if (comment.getText().equals(message))
                        continue;
                    else
                        return false;
                else
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    // true when the latest feed comments are all this user's with the same text
    private boolean isRepeatingFeed(Post2 feed, String message) {
        // Same rule as isRepeatingForum, applied to the feed's comments.
        if (feed.getComments() == null) {
            return false;
        }
        if (feed.getComments().size() > 5) {
            for (int i = feed.getComments().size() - 1; i > feed.getComments().size() - 6; i--) {
                Comment comment = feed.getComments().get(i);
                if (comment.getUserId().equals(AppPrefs.getUid()))
                    if (comment.getText().equals(message))
                        continue;
                    else
                        return false;
                else
                    return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private void addFeedComment(Comment comment) {
        if (feed != null) {
            List<Comment> comments;
            if (feed.getComments() != null) {
                comments = feed.getComments();
            } else {
                comments = new ArrayList<>();
            }
            // The returned comment is stamped with the current user's id and badge, so ownership
            // checks such as offering Delete match it.
            comment.setUserId(AppPrefs.getUid());
            comment.setBadge(AppPrefs.getProfile().getBadge());
            comment.setPoll(comment.getPoll());
            comments.add(comment);
            feed.setComments(comments);
            // The count is raised by one rather than set to the list size, e.g. 4 becomes 5.
            int commentCount = feed.getCountComment() + 1;
            feed.setCountComment(commentCount);
        }
    }

    /**
     * Same steps as addFeedComment, applied to the forum thread.
     */
    private void addForumComment(Comment comment) {
        if (forum != null) {
            List<Comment> comments;
            if (forum.getComments() != null) {
                comments = forum.getComments();
            } else {
                comments = new ArrayList<>();
            }
            comment.setUserId(AppPrefs.getUid());
            comment.setBadge(AppPrefs.getProfile().getBadge());
            comment.setPoll(comment.getPoll());
            comments.add(comment);
            forum.setComments(comments);
            int commentCount = forum.getCommentCount() + 1;
            forum.setCommentCount(commentCount);
        }
    }

    private void saveHashTags(String message) {
        Realm chatRealm = QlueApp.getDataManager().getRealm();
        // The tags come back as a JSON array string. An empty result skips the loop, but the
        // transaction is still opened and committed.
        String hashtags = CommentTextBuilder.extractHashTags(message);
        try {
            chatRealm.beginTransaction();
            if (!TextUtils.isEmpty(hashtags)) {
                JSONArray tags = new JSONArray(hashtags);
                for (int i = 0; i < tags.length(); i++) {
                    // A tag is inserted only if no HashTag row with the same text exists, so a tag
                    // used in several comments is stored once. A JSON or Realm error is logged and
                    // skips the remaining tags.
                    if (chatRealm.where(HashTag.class).equalTo("hashTag", tags.getString(i)).findAll().size() == 0) {
                        HashTag hashTag = chatRealm.createObject(HashTag.class);
                        hashTag.setHashTag(tags.getString(i));
                    }
                }
            }
            chatRealm.commitTransaction();
        } catch (Exception ex) {
            Logger.logThrowable(ex);
        }
    }

    @OnClick(R.id.btnInsertEmot)
    public void toggleEmojiView() {
        // isShown is also false when an ancestor is hidden, so in that case the toggle shows the
        // panel.
        if (mEmojiView.isShown()) {
            hideEmojiView();
        } else {
            showEmojiView();
        }
    }

    private void showEmojiView() {
        // The keyboard and the panel are kept exclusive: showing one hides the other.
        SystemServices.hideKeyboard(inpComment);
        mEmojiView.setVisibility(View.VISIBLE);
    }

    private void hideEmojiView() {
        SystemServices.showKeyboard(inpComment);
        mEmojiView.setVisibility(View.GONE);
    }

    @Override
    public void a() {
        // Sends a DEL key-down event to the input, removing the character before the cursor or the
        // current selection.
        inpComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    @Override
    public void a(String code) {
        // Rebuilds the whole text with the emoticon appended and reapplies emoticon spans to all
        // of it. The cursor then moves to the end, so emoticons always go after the existing text,
        // never at the cursor.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(inpComment.getText());
        builder.append(EmoticonUtil.toEmoticon(code));
        EmoticonUtil.applyEmoticons(this, builder, 62);
        inpComment.setText(builder);
        inpComment.setSelection(builder.length());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel and leaves the screen only when the panel is
        // hidden; the keyboard is not reopened here.
        if (mEmojiView.isShown()) {
            mEmojiView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {

        // A result is set only when the launch extras contain the position key and the item has
        // comments. The original extras, position included, are returned with the updated item
        // stored under its class's simple name, and the feed is checked before the forum.
        Bundle data = getIntent().getExtras();
        if (feed != null && feed.getComments() != null && !feed.getComments().isEmpty()) {
            if (data != null && data.containsKey(positionKey)) {
                data.putParcelable(Post2.class.getSimpleName(), feed);
                setResult(RESULT_OK, BundleUtil.toIntent(data));

            }
        } else {
            if (forum != null && forum.getComments() != null && !forum.getComments().isEmpty()) {
                if (data != null && data.containsKey(positionKey)) {
                    data.putParcelable(ForumThread.class.getSimpleName(), forum);
                    setResult(RESULT_OK, BundleUtil.toIntent(data));
                }
            }
        }

        super.finish();
    }

    /** Result extra holding the position of the commented item in the caller's list. */
    public static final String EXTRA_POSITION = positionKey;

    /**
     * Starts with no position extra, so no result is returned to the caller.
     */
    public static void start(Context context, Post2 feed) {
        launchFeed(context, feed);
    }

    public static void start(BaseSupportFragment supportFragment, Post2 feed, int position) {
        launchFeedFromFragment(supportFragment, feed, position);
    }

    public static void start(BaseSupportFragment supportFragment, Post2 feed, String sortByNew, int position) {
        launchFeedFromFragmentSorted(supportFragment, feed, sortByNew, position);
    }

    public static void start(BaseSupportFragment supportFragment, ForumThread forum, int position) {
        launchForumFromFragment(supportFragment, forum, position);
    }

    public static void launchFeed(Context context, Post2 feed) {
        launchFeedSorted(context, feed, "new");
    }

    /**
     * Uses plain startActivity with no position extra, so finish sets no result for this launch.
     */
    public static void launchFeedSorted(Context context, Post2 feed, String sortByNew){
        Intent intent = new Intent(context, CommentAct.class);
        intent.putExtra(feedKey, feed);
        intent.putExtra(sortKey, sortByNew);
        context.startActivity(intent);
    }

    public static void launchFeedFromFragment(BaseSupportFragment supportFragment, Post2 feed, int position) {
        launchFeedFromFragmentSorted(supportFragment, feed,"new", position);
    }

    public static void launchFeedFromFragmentSorted(BaseSupportFragment supportFragment, Post2 feed, String sortByNew, int position) {
        Intent intent = new Intent(supportFragment.getActivity(), CommentAct.class);
        intent.putExtra(positionKey, position);
        intent.putExtra(feedKey, feed);
        intent.putExtra(sortKey, sortByNew);
        // Feed launches use request code 530 and forum launches use 531, so the fragment can tell
        // the two results apart.
        supportFragment.startActivityForResult(intent, 530);
    }

    public static void launchForum(Activity activity, ForumThread forum, String sortByNew) {
        Intent intent = new Intent(activity, CommentAct.class);
        intent.putExtra(forumKey, forum);
        // Always sends position 0, so finish returns the thread for this launch whenever it has
        // comments.
        intent.putExtra(positionKey, 0);
        intent.putExtra(sortKey, sortByNew);
        activity.startActivityForResult(intent, 531);
    }

    public static void launchForumFromFragment(BaseSupportFragment supportFragment, ForumThread forum, int position) {
        launchForumFromFragmentSorted(supportFragment, forum, "new", position);
    }

    public static void launchForumFromFragmentSorted(BaseSupportFragment supportFragment, ForumThread forum, String sortByNew, int position) {
        Intent intent = new Intent(supportFragment.getActivity(), CommentAct.class);
        intent.putExtra(positionKey, position);
        intent.putExtra(forumKey, forum);
        intent.putExtra(sortKey, sortByNew);
        supportFragment.startActivityForResult(intent, 531);
    }

    @Override
    public void onList(List<UserProfile3> profile) {
        // Appends "@username " for each selected profile in list order, e.g. two selected users
        // add "@a @b "; unselected profiles are skipped.
        for (int s = 0; s < profile.size(); s++) {
            if (profile.get(s).getSelected()) {
                inpComment.append("@" + profile.get(s).getUsername() + " ");
            }
        }
        inpComment.requestFocus();
    }

    /**
     * These static methods forward to private members of the given instance, so code outside the
     * class can call them with only a CommentAct reference.
     */
    public static void handleCommentOptionOf(CommentAct self,
                                             int position,
                                             Comment comment,
                                             DialogInterface dialogInterface,
                                             int i) {
        self.handleCommentOption(position, comment, dialogInterface, i);
    }

    public static void saveForumPostOf(CommentAct self, String message, Realm chatRealm) {
        self.saveForumPost(message, chatRealm);
    }

    public static boolean onInputTouchOf(CommentAct self, View v, MotionEvent event) {
        return self.onInputTouch(v, event);
    }

    public static boolean onEditorActionOf(CommentAct self, TextView v, int actionId, KeyEvent event) {
        return self.onEditorAction(v, actionId, event);
    }

    public static void reloadCommentsOf(CommentAct self) {
        self.reloadComments();
    }
}
