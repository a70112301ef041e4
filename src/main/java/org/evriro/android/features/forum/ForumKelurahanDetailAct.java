/*
 * Displays one forum thread: a header with title, author, images, poll and like, star and view
 * counts, above a list of comments that loads more pages as it scrolls. onCreate reads the
 * ForumThread from the intent extras, builds the views, then attaches ForumThreadPresenter, which
 * loads data and reports back through the ForumThreadView methods such as showThread, showPosts,
 * setLoadingState and showFailure. Likes, stars, votes, sorting, editing, deleting and paging are
 * passed to the presenter. Deleting a comment instead calls CommentApi directly and updates the
 * adapter. A newly posted comment arrives as an OptionalResult event on the main thread, and
 * finish returns the current thread to the caller as the result.
 */
package org.evriro.android.features.forum;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemLongClick;
import butterknife.OnPageChange;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.features.forum.adapter.ForumDetailListAdapter;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.ImageDetailAct;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import android.animation.Animator.AnimatorListener;
import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.ActionBarHelper;
import unnamed.Callback;
import unnamed.Comment;
import unnamed.CommentApi;
import unnamed.CommentTextBuilder;
import unnamed.CollectionUtils;
import unnamed.ConnectionUtils;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.FontProvider;
import unnamed.JoinParams;
import unnamed.ToastHelper;
import unnamed.ForumThread;
import unnamed.ForumThreadPresenter;
import unnamed.ForumThreadView;
import unnamed.KelurahanRefreshListener;
import unnamed.ListEndChecker;
import unnamed.ModeratorPrivileges;
import unnamed.MvpPresenter;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.NumberFormatter;
import unnamed.OptionalResult;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextFormatter;
import unnamed.ToastHelper2;
import unnamed.ViewAnimators;
import unnamed.ViewTinter;
import unnamed.VoteRatio;
import unnamed.ImageLoader;

/**
 * Also serves as the list's scroll listener, which drives loading of the next page.
 */
public class ForumKelurahanDetailAct extends BaseActivity2 implements AbsListView.OnScrollListener, ForumThreadView {

    /**
     * Filled by ButterKnife.bind in initForumViews, so none of these may be used before that call.
     */
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pbLoadMore) ProgressBar mProgressLoadMore;
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtContent) TextView txtContent;
    @Bind(R.id.txtDate) TextView txtDate;
    @Bind(R.id.txtUsername) TextView txtName;
    @Bind(R.id.imgBadge) ImageView imgBadge;
    @Bind(R.id.imgVote) ImageView imgVote;
    @Bind(R.id.imgArrowLeft) ImageView imgArrowLeft;
    @Bind(R.id.imgArrowRight) ImageView imgArrowRight;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.txtCountView) TextView txtSeen;
    @Bind(R.id.lyBottom) View mBottomContainer;
    @Bind(R.id.lyVote) LinearLayout mVoteContainer;
    @Bind(R.id.txtTotalVotes) TextView mTxtTotalVote;
    @Bind(R.id.lyImage) LinearLayout mImageContainer;
    @Bind(R.id.imgLabel) ImageView mImgStar;
    @Bind(R.id.btnLike) TextView mTxtLike;
    @Bind(R.id.imgLike) ImageView mImgLike;
    @Bind(R.id.txtLikeComment) FontTextView mTxtLikeComment;
    @Bind(R.id.lyComment) LinearLayout lyComment;
    @Bind(R.id.btnSort) ImageButton mBtnSort;
    @Bind(R.id.btnComment) TextView mTxtComment;
    @Bind(R.id.txtCommentCount) FontTextView mTxtCommentCount;
    @Bind(R.id.txtKelurahan) TextView txtKelurahan;

    /**
     * Created together with the activity; it holds the thread that getForum returns and the paging
     * state that onScroll reads.
     */
    private ForumThreadPresenter presenter = new ForumThreadPresenter();

    /**
     * The load-more row added under the list; showPosts hides it once a page has arrived.
     */
    View footerView;
    private ForumDetailListAdapter adapter;

    @Override
    public MvpPresenter getBasePresenter() {
        return getPresenter();
    }

    /**
     * Start forum detail by ID.
     */
    public static void startById(Context context, String forumId) {
        // The thread carries only its id, and onCreate then asks the presenter to fetch its
        // details.
        ForumThread forum = new ForumThread();
        forum.setId(forumId);
        start(context, forum);
    }

    public static void start(Context context, ForumThread forum) {
        Intent intent = new Intent(context, ForumKelurahanDetailAct.class);
        intent.putExtras(BundleUtil.toBundle(forum));
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP reuses an existing
        // instance in the task instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startByIdGeneral(Context context, String forumId, boolean isGeneral) {
        ForumThread forum = new ForumThread();
        forum.setId(forumId);
        startGeneral(context, forum, isGeneral);
    }

    public static void startGeneral(Context context, ForumThread forum, boolean isGeneral) {
        Intent intent = new Intent(context, ForumKelurahanDetailAct.class);
        intent.putExtras(BundleUtil.toBundle(forum));
        // start and startById leave this flag out of the intent.
        intent.putExtra("ForumKelurahanDetailAct.IsGeneralForum", isGeneral);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Unlike start, no task flags are added here. The position and general flag stay in the extras
     * that finish copies into the result for request 325.
     */
    public static void startForResult(BaseSupportFragment fragment, ForumThread forum, int position, boolean isGeneral) {
        Intent intent = new Intent(fragment.getActivity(), ForumKelurahanDetailAct.class);
        intent.putExtras(BundleUtil.toBundle(forum));
        intent.putExtra("ForumKelurahanDetailAct.IsGeneralForum", isGeneral);
        intent.putExtra("ForumKelurahanDetailAct.ExtraPosition", position);
        fragment.startActivityForResult(intent, 325);
    }

    public ForumThreadPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the slide-up entry animation replaces the default
        // transition.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        Bundle extras = getIntent().getExtras();
        ForumThread forum = BundleUtil.getParcelable(extras, ForumThread.class);
        // The views must exist before the presenter is attached, because its callbacks write to
        // them.
        initForumViews();

        // The view is attached before the thread is set and fetched, so the first callbacks have
        // somewhere to go.
        presenter.attachView(this);
        presenter.setForum(forum);
        presenter.fetchForumDetails();

    }

    private void initForumViews() {
        setContentView(R.layout.activity_forum_kelurahan_detail);

        // The list is looked up directly so the header, footer and scroll listener can be attached
        // before bind, which then assigns the same view to mListView again.
        mListView = (ListView) ButterKnife.findById(this, R.id.lvContent);
        footerView = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
        View headerView = getLayoutInflater().inflate(R.layout.header_forum_kelurahan_detail, mListView, false);
        // Passing false makes the header and footer rows unselectable. The header also shifts
        // every list position by one, which the long-press code corrects with getHeaderViewsCount.
        mListView.addFooterView(footerView, null, false);
        mListView.addHeaderView(headerView, null, false);
        mListView.setOnScrollListener(this);

        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, " ");
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        ViewTinter.tint(txtSeen, ContextCompat.getColor(this, R.color.grey50));
        mProgressLoadMore.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);

        // Sorting is wired here by method reference rather than through a ButterKnife click
        // binding.
        mBtnSort.setOnClickListener(this::onSortClick);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pulling down to refresh is delegated to the presenter through KelurahanRefreshListener.
        mSwipeRefreshLayout.setOnRefreshListener(KelurahanRefreshListener.create(presenter));

        // The adapter is created last, which is why onEventMainThread checks it for null before
        // using it.
        adapter = new ForumDetailListAdapter(this);

        mListView.setAdapter(adapter);
    }

    private void onSortClick(View view) {
        presenter.toggleSortOrder();
    }

    /**
     * Adds a received comment, or reloads the forum when the event carries none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OptionalResult commentResult) {
        // The spinner turns on only for an empty result, which triggers a full reload; a delivered
        // comment turns it off.
        setLoadingState(commentResult.isEmpty(), false);
        if (commentResult.isEmpty()) {
            presenter.fetchForumDetails();

        } else if (adapter != null) {
            // The new comment goes at index 0, the top of the list, and updateCount(1) raises the
            // stored count to match.
            adapter.getItems().add(0, commentResult.getValue());
            presenter.updateCount(1);
            adapter.notifyDataSetChanged();
        }

    }

    public void showImages(ForumThread forum) {
        // A null or empty file list leaves the container exactly as it was, including any images
        // already shown.
        if (!CollectionUtils.isEmpty(forum.getFiles())) {
            // The container is emptied first so that showing the thread again does not duplicate
            // images.
            mImageContainer.removeAllViews();
            for (String file : forum.getFiles()) {
                final View item = getLayoutInflater().inflate(R.layout.list_item_forum_detail_image, mImageContainer, false);
                final ImageView imgContent = ButterKnife.findById(item, R.id.imgContent);
                ImageLoader.loadThumbnail(this, file, imgContent);
                imgContent.setOnClickListener(v -> openImageDetail(imgContent, file, v));
                mImageContainer.addView(item);
            }
        }
    }

    private static void openImageDetail(ImageView imageView, String url, View v) {
        ImageDetailAct.start(imageView.getContext(), url);
    }

    @Override
    public void showPosts(List<Comment> forumList, Bundle extras) {
        adapter.setPosts(forumList, extras);
        footerView.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the bottom bar's space in the layout when there are no
        // posts.
        if (forumList.size() > 0) {
            mBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mBottomContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPoll(ForumThread forum) {
        // A thread with no vote options leaves the poll views as they were.
        if (!CollectionUtils.isEmpty(forum.getCountVote())) {
            mTxtTotalVote.setText(String.format(Locale.getDefault(), "%d Total Votes", forum.getTotalVote()));
            mTxtTotalVote.setVisibility(View.VISIBLE);
            mVoteContainer.removeAllViews();
            final int totalVote = forum.getTotalVote();
            // The user counts as having voted when yourVote has a non-empty id, so getYourVote
            // must return an object.
            final boolean hasVoted = !TextUtils.isEmpty(forum.getYourVote().getId());

            for (JoinParams item : forum.getCountVote()) {
                final View view = getLayoutInflater().inflate(R.layout.list_item_forum_detail_vote, mVoteContainer, false);

                final TextView txtTitle = ButterKnife.findById(view, R.id.txtTitle);
                try {
                    // Option titles are URL-decoded. If decoding throws, the exception is
                    // swallowed and the title keeps the layout's text.
                    txtTitle.setText(URLDecoder.decode(item.getTitle(), "UTF-8"));
                } catch (Exception e) {
                    e.getMessage();
                }

                View indicator = ButterKnife.findById(view, R.id.indicator);

                // Every option gets a click listener, but after a vote the indicator is made
                // unclickable just below.
                indicator.setOnClickListener(v -> onVoteClick(item, v));
                if (hasVoted) {
                    final TextView txtContent = ButterKnife.findById(view, R.id.txtContent);
                    txtContent.setText(NumberFormatter.format(totalVote, item.getVoteCount()));

                    indicator.setClickable(false); // make unclickable
                    // The pivot at x 0 and the starting scale of 0 make each bar grow from its
                    // left edge up to the option's share, as given by VoteRatio.
                    indicator.setPivotX(0.0f);
                    indicator.setScaleX(0.0f);
                    indicator.animate().scaleX(VoteRatio.of(totalVote, item.getVoteCount()));

                    // The option the user voted for gets the extra indicator image.
                    if (item.getId().equalsIgnoreCase(forum.getYourVote().getId())) {
                        View imgIndicator = ButterKnife.findById(view, R.id.imgIndicator);
                        imgIndicator.setVisibility(View.VISIBLE);
                    }
                }
                mVoteContainer.addView(view);
            }
        }
    }

    private void onVoteClick(JoinParams item, View view) {
        presenter.voteInPoll(item);
    }

    @Override
    public void showThread(ForumThread forum) {
        // Rebuilds the menu now that getMywall is known, since onPrepareOptionsMenu shows no items
        // until then.
        invalidateOptionsMenu();
        // These run first, so the announcement check further down can still hide the bottom bar
        // that showCommentList may have shown.
        showCommentList(forum);
        showImages(forum);
        showSubscribed(forum);
        showLikes(forum);
        showPoll(forum);

        txtTitle.setText(forum.getStyledTitle(this));
        txtName.setText(forum.getUsername());
        if (forum.getBadge() == null) {
            imgBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadThumbnail(this, forum.getBadge(), this.imgBadge);
            imgBadge.setVisibility(View.VISIBLE);
        }

        // Poling is a string: "true" shows the vote icon, "false" hides it, and any other value
        // leaves the icon as it was.
        if (forum.getPoling().equalsIgnoreCase("true")) {
            imgVote.setImageResource(R.drawable.ic_hand_vote);
            imgVote.setVisibility(View.VISIBLE);
        } else if (forum.getPoling().equalsIgnoreCase("false")) {
            imgVote.setVisibility(View.GONE);
        }
        txtDate.setText(DateTimeFormatUtils.formatTimeAgo(this, forum.getTimestamp()));

        // Hidden only when both counts are zero: 0 likes and 0 comments gives GONE, while 0 likes
        // and 2 comments stays VISIBLE.
        mTxtLikeComment.setVisibility(forum.getLikeCount() == 0 && forum.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        mTxtLikeComment.setText(getString(R.string.like_comment, forum.getLikeCount(), forum.getCommentCount()));

        // An empty kelurahan keeps whatever text the view already had.
        if (!TextUtils.isEmpty(forum.getKelurahan())) {
            txtKelurahan.setText(forum.getKelurahan());
        }

        txtTitle.setTypeface(FontProvider.getHeaderTypeface(this));
        txtName.setTypeface(FontProvider.getHeaderTypeface(this));

        // A thread with no description shows its styled title as the body text instead.
        if (TextUtils.isEmpty(forum.getDesc())) {
            txtContent.setText(forum.getStyledTitle(this));
        } else {
            txtContent.setText(forum.getStyledDescription(this));
        }
        txtContent.setAutoLinkMask(Linkify.WEB_URLS);
        txtContent.setLinkTextColor(ContextCompat.getColor(this, R.color.primary));
        txtContent.setTextIsSelectable(true);

        // Zero or one file hides both arrows; with more files only the right arrow is made
        // visible, and the left one keeps its current visibility.
        if (forum.getFiles() != null) {
            if (forum.getFiles().size() <= 1) {
                imgArrowRight.setVisibility(View.GONE);
                imgArrowLeft.setVisibility(View.GONE);
            } else {
                int color = ContextCompat.getColor(this, R.color.light_gray);
                ViewTinter.tint(imgArrowLeft, color);
                ViewTinter.tint(imgArrowRight, color);
                imgArrowRight.setVisibility(View.VISIBLE);
            }

        }

        // Announcements hide the bottom bar even when comments made it visible above.
        if (CollectionUtils.isTrue(forum.getAnnouncement())) {
            mBottomContainer.setVisibility(View.GONE);
        }

        ImageLoader.loadThumbnail(this, forum.getAvatar(), imgAvatar);
        imgAvatar.setOnClickListener(v -> onAvatarClick(forum, v));
        // The count is shown bold in parentheses, so 3 comments displays "(3)".
        mTxtCommentCount.setText(Html.fromHtml("<b>(" + forum.getCommentCount() + ")</b> "));
        mTxtLike.setText(String.valueOf(forum.getLikeCount()));
        txtSeen.setText(Html.fromHtml("<b>" + forum.getViewCount() + "</b> "));

    }

    private void onAvatarClick(ForumThread forum, View v) {
        ProfileActivity.start(this, forum.getUserId());
    }

    public void showCommentList(ForumThread forum) {
        // With a comment count of zero the adapter keeps its current items and the bottom bar is
        // not touched.
        if (forum.getCommentCount() > 0) {
            adapter.setComments(forum.getComments());
            mBottomContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setSortIcon(String sortOrder) {
        // Only the exact string "new" picks the new-first icon; any other value shows the
        // old-first icon.
        mBtnSort.setImageResource(sortOrder.equals("new") ? R.drawable.ic_sortby_new : R.drawable.ic_sortby_old);
    }

    @Override
    public void showLikes(ForumThread forum) {
        if (forum.isLiked()) {
            mImgLike.setSelected(true);
        } else {
            mImgLike.setSelected(false);
        }
        mTxtLikeComment.setVisibility(forum.getLikeCount() == 0 && forum.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        mTxtLikeComment.setText(getString(R.string.like_comment, forum.getLikeCount(), forum.getCommentCount()));
    }

    @Override
    public void showSubscribed(ForumThread forum) {
        // Only the star's image changes for a favable thread; a star hidden earlier is not made
        // visible again.
        if (forum.isFavable()) {
            mImgStar.setImageDrawable(ContextCompat.getDrawable(this, forum.isFavorite() ? R.drawable.ic_staron : R.drawable.ic_staroff));
        } else {
            mImgStar.setVisibility(View.GONE);
        }

    }

    @Override
    public void setLoadingState(boolean loading, boolean isLoadingMore) {
        // Load-more requests never touch the pull-to-refresh spinner, so it reflects full reloads
        // only.
        if (!isLoadingMore) {
            mSwipeRefreshLayout.setRefreshing(loading);
        }
    }


    @Override
    public void showFailure(boolean unavailable) {
        if (unavailable) {
            ToastHelper.show(R.string.content_unavailable);
            // super.finish skips this class's finish, so an unavailable thread returns no result
            // to the caller.
            super.finish();
        } else {
            ToastHelper.show(R.string.error_connection);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ForumThread forum = presenter.getForum();

        // The menu is cleared and inflated again on every call. Until the thread's mywall flag is
        // known the menu stays empty.
        menu.clear();
        if (forum != null && forum.getMywall() != null) {
            ModeratorPrivileges privileges = AppPrefs.getProfile().getPrivileges();
            // The owner, or a moderator allowed to delete forums, gets the edit and delete menu;
            // everyone else gets the report menu.
            if (forum.getMywall() || (privileges != null && privileges.getDelForum())) {
                getMenuInflater().inflate(R.menu.activity_forum_detail, menu);
            } else {
                getMenuInflater().inflate(R.menu.activity_forum_detail_report_number, menu);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // A thread whose file name is share_forum.png has its file blanked before editing,
                // the same check that finish makes.
                if (ToastHelper2.getFileName(presenter.getForum().getFile()).equalsIgnoreCase("share_forum.png")) {
                    presenter.getForum().setFile("");
                }
                presenter.editForum();
                break;
            case R.id.menu_delete:
                showDeleteConfirm();
                break;
            case R.id.menu_report_laporan:
                // The thread id is what the dialog shows as the post number.
                showPostNumber(presenter.getForum().getId());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showPostNumber(String postNumber) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feed_info);
        dialog.setCancelable(true);

        //For Dialog background transparency.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txtHeader = (TextView) dialog.findViewById(R.id.txtTitle);
        // The dialog layout's txtTitle is used as the header, and its txtContent holds the number.
        txtHeader.setText("Post Number");

        TextView txtContent = (TextView) dialog.findViewById(R.id.txtContent);
        txtContent.setText(postNumber);

        dialog.show();
    }


    private void showDeleteConfirm() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure want to delete this forum ?");
        alert.setNegativeButton("Cancel", null);
        // Only OK starts the deletion; Cancel just closes the dialog.
        alert.setPositiveButton("OK", this::startDeleting);

        // The dialog is shown inside an AlertDialogFragment rather than by calling show on the
        // dialog itself.
        AlertDialogFragment fragment = AlertDialogFragment.newInstance();
        fragment.setDialog(alert.create());
        fragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
    }
    private void startDeleting(DialogInterface dialog, int which) {
        LoadingDialog loadingDialog = LoadingDialog.newInstance("Deleting...");
        loadingDialog.show(getFragmentManagerCompat(), LoadingDialog.class.getSimpleName());
        // The loading dialog is handed to the presenter together with the delete request.
        presenter.deleteForum(loadingDialog);
    }

    @Override
    public void finishAsDeleted() {
        // The flag is added to the intent before finish, so finish copies it into the result
        // extras.
        getIntent().putExtra("ForumKelurahanDetailAct.ForumDeleted", true);
        finish();
    }

    @Override
    public void showEditDialog(ForumThread forum) {
        ForumEditFragment.show(getFragmentManagerCompat(), forum);
    }

    @Override
    public void finish() {
        Bundle extras = getIntent().getExtras();
        // No result is set when the activity was started without extras, or when the thread has no
        // id. getForum must not return null here.
        if (extras != null && !StringUtils.isNullOrEmpty(presenter.getForum().getId())) {
            if (ToastHelper2.getFileName(presenter.getForum().getFile()).equalsIgnoreCase("share_forum.png")) {
                presenter.getForum().setFile("");
            }
            // The thread is stored under the simple class name, next to whatever extras the caller
            // supplied.
            extras.putParcelable(ForumThread.class.getSimpleName(), presenter.getForum());
            setResult(RESULT_OK, BundleUtil.toIntent(extras));
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only a successful result for request 531 calls loadPosts(true); every result still
        // reaches super.
        if (resultCode == RESULT_OK && requestCode == 531) {
            presenter.loadPosts(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.lyShare)
    @SuppressWarnings("deprecation")
    void share() {
        // With images present, the first image item's first child is treated as the ImageView to
        // share.
        if (mImageContainer.getChildCount() > 0) {
            ImageView imgContent = (ImageView) ((ViewGroup) mImageContainer.getChildAt(0)).getChildAt(0);
            // Sharing goes ahead if that image has loaded or the thread is a vote; otherwise the
            // user sees a cannot-share toast.
            if (imgContent.getDrawable() != null || presenter.getForum().isVote()) {
                TextFormatter.share(this, getSupportFragmentManager(), imgContent.getDrawable(), imgAvatar.getDrawable(), presenter.getForum());
            } else {
                ToastHelper2.showToast(this, R.string.cant_share);
            }
        } else {
            TextFormatter.share(this, getSupportFragmentManager(), null, imgAvatar.getDrawable(), presenter.getForum());
        }
    }

    /**
     * Returns the view to normal size over 200 ms and clears any listener left on the animation.
     */
    private static void resetScale(View view) {
        ViewAnimators.animate(view)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setDuration(200L)
                .setListener((AnimatorListener) null);
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, and ListEndChecker decides from the list and the
        // presenter's paging whether to request the next page.
        if (ListEndChecker.shouldLoadNextPage(this.mListView, presenter.getPaging())) {
            presenter.loadPosts(false);
        }
    }

    @OnPageChange(R.id.pager)
    public void onPageSelected(int position) {}

    @OnPageChange(value = R.id.pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void onPageScrollStateChange(int state) {
        // While the pager is being dragged, the list is told not to take the touch, so horizontal
        // swipes reach the pager; any other state releases it.
        this.mListView.requestDisallowInterceptTouchEvent(state == ViewPager.SCROLL_STATE_DRAGGING);
    }

    @OnClick(R.id.imgLabel)
    public void onStarClick(View view) {
        // When offline, only a toast is shown and nothing is animated or sent.
        if (!ConnectionUtils.isOnline(this)) {
            showToastRes(R.string.error_connection);
        } else {
            // The star grows to 1.2 times its size over 200 ms, and resetScale then shrinks it
            // back, while the favorite request is sent right away.
            ViewAnimators.animate(view)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(200L)
                    .withEndAction(() -> resetScale(view));
            presenter.favoriteForum();
        }
    }

    @OnClick(R.id.lyLike)
    public void onLikeClick() {
        presenter.likeForum();
    }

    @OnClick({R.id.lySeenBy, R.id.txtCountView})
    public void onSeenClick() {
        presenter.showSeenList(getFragmentManagerFallback());
    }

    @OnClick(R.id.lyComment)
    void onCommentClick() {
        // Opens the comment screen for this thread, passing the sort value "new".
        CommentAct.launchForum(this, presenter.getForum(), "new");
    }

    @OnItemLongClick(R.id.lvContent)
    public boolean onLongItemCommentClick(final int position) {
        // Position 0 is the header row, so returning false leaves that long press unconsumed.
        if (position == 0) {
            return false;
        }

        List<String> itemList = new ArrayList<>();
        itemList.add("Copy");

        // List positions include the header, so position 3 with one header maps to adapter item 2.
        Comment comment = adapter.getItem(position - mListView.getHeaderViewsCount());

        // The comment's user id must not be null. The owner, or a moderator allowed to delete
        // comments, also gets a Delete option.
        final boolean isOwner = comment.getUserId().equals(AppPrefs.getUid());
        final ModeratorPrivileges privileges = AppPrefs.getProfile().getPrivileges();
        if (isOwner || (privileges != null && privileges.getDelComForum())) {
            itemList.add("Delete");
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.message_options);

        final CharSequence[] itemArray = itemList.toArray(new String[itemList.size()]);

        // The position is captured, and the comment is looked up again when an option is chosen.
        final DialogInterface.OnClickListener dialogListener =
                (dialog, which) -> onCommentOptionSelected(position, dialog, which);
        alertDialog.setItems(itemArray, dialogListener);

        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setDialog(alertDialog.create());
        alertDialogFragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
        return true;
    }
    private void onCommentOptionSelected(final int position, DialogInterface dialog, int which) {
        Comment comment = adapter.getItem(position - mListView.getHeaderViewsCount());
        // The list holds at most Copy and Delete, so index 0 copies and any other index deletes.
        if (which == 0) {
            CharSequence text = CommentTextBuilder.build(ForumKelurahanDetailAct.this, comment.getText(), comment.getMentions());
            ToastHelper2.copyToClipboard(ForumKelurahanDetailAct.this, text.toString());
            ToastHelper2.showToastText(ForumKelurahanDetailAct.this, getString(R.string.message_copied));

        } else {
            // The loading dialog uses the application context's string and is dismissed in the
            // callback whatever the outcome.
            final LoadingDialog loadingDialog = LoadingDialog
                    .newInstance(AppContext.getAppContext().getString(R.string.deleting))
                    .display(getFragmentManagerCompat());
            new CommentApi(ForumKelurahanDetailAct.this).deleteComment(true, comment.getCommentId(), new Callback<Boolean>() {

                @Override
                public void onEvent(final Boolean result) {
                    loadingDialog.dismissAllowingStateLoss();
                    // A null result is treated as a connection error, true as deleted, and false
                    // as refused by the server.
                    if (result == null) {
                        ToastHelper2.showToast(getApplication(), R.string.error_connection);
                    } else if (result) {
                        ToastHelper2.showToastText(getApplication(), "Comment Deleted");
                        // The comment chosen on the original long press is removed and the count
                        // decremented.
                        adapter.getItems().remove(comment);
                        presenter.updateCount(-1);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastHelper2.showToastText(getApplication(), "Cannot delete comment");
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish, so the updated thread is returned as the result just as it is
        // for other exits.
        finish();
    }

    /** Static bridges for the unnamed.ForumKelurahan* listener classes. */
    public static void onSortClicked(ForumKelurahanDetailAct act, View view) { act.onSortClick(view); }
    /**
     * Each bridge calls the private method of the same purpose on the given activity;
     * onImageClicked and handlePostedView need no activity because their targets are static.
     */
    public static void onDialogOk(ForumKelurahanDetailAct act, DialogInterface dialog, int which) { act.startDeleting(dialog, which); }
    public static void onItemDialogClick(ForumKelurahanDetailAct act, int position, DialogInterface dialog, int which) { act.onCommentOptionSelected(position, dialog, which); }
    public static void onImageClicked(ImageView imageView, String url, View view) { openImageDetail(imageView, url, view); }
    public static void onItemClicked(ForumKelurahanDetailAct act, JoinParams item, View view) { act.onVoteClick(item, view); }
    public static void onThreadClicked(ForumKelurahanDetailAct act, ForumThread forum, View view) { act.onAvatarClick(forum, view); }
    public static void handlePostedView(View view) { resetScale(view); }
}
