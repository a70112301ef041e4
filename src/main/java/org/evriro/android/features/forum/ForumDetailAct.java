/*
 * Shows a single forum thread: its text, image pager, poll, likes, favorite star, share grid and a
 * paged comment list. It also offers actions to comment, vote, like, edit and delete the thread,
 * and to copy or delete comments. The activity is the view half of ForumThreadPresenter: onCreate
 * binds the views, attaches itself and hands the thread from the launch extras to the presenter.
 * The presenter then drives the display through showThread, showPosts, showLikes, setLoadingState
 * and the other view methods. finish returns the presenter's current thread to the caller as the
 * activity result. Static invoke methods at the end expose private handlers to other classes.
 */
package org.evriro.android.features.forum;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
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
import org.evriro.android.adapter.ShareAdapter;
import org.evriro.android.features.forum.adapter.ForumDetailListAdapter;
import org.evriro.android.features.forum.post.ForumPostFragment;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.AppContext;
import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.Callback;
import unnamed.Auth;
import unnamed.CollectionUtils;
import unnamed.ConnectionUtils;
import android.support.v4.content.ContextCompat;
import unnamed.CommentApi;
import unnamed.Comment;
import unnamed.DateTimeFormatUtils;
import unnamed.ForumDetailBackClickListener;
import unnamed.ForumDetailDialogPositionListener;
import unnamed.ForumDetailItemClickListener;
import unnamed.ForumDetailRefreshRunnable;
import unnamed.ForumDetailAvatarClickListener;
import unnamed.ForumDetailBoolRunnable;
import unnamed.ForumDetailDialogOkListener;
import unnamed.ForumDetailViewRunnable;
import unnamed.ForumImagePagerAdapter;
import unnamed.ToastHelper;
import unnamed.ForumThreadPresenter;
import unnamed.ForumThreadView;
import unnamed.ForumThread;
import unnamed.FontProvider;
import unnamed.HashTagParser;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import unnamed.JoinParams;
import unnamed.ListEndChecker;
import unnamed.MvpPresenter;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.NumberFormatter;
import unnamed.OptionalResult;
import unnamed.Post2;
import unnamed.KelurahanRefreshListener;
import unnamed.ScreenUtils;
import unnamed.Session;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastHelper2;
import unnamed.VoteRatio;
import unnamed.ViewAnimators;
import unnamed.ViewTinter;

/**
 * Besides being the presenter's view, it listens to its own comment list's scrolling to trigger
 * paging.
 */
public class ForumDetailAct extends BaseActivity2 implements AbsListView.OnScrollListener, ForumThreadView {

	/**
	 * This is the header row added to the list in initForumViews. As the only header it sits at
	 * list position 0, which onLongItemCommentClick relies on.
	 */
	View headerView;

	/**
	 * Gives the base activity the same presenter instance that this class drives.
	 */
	@Override
	public MvpPresenter getBasePresenter() {
		return getPresenter();
	}

	// region static

	public static void start(Context context, String postId) {
		// Only the id is set here. The remaining fields are left for fetchForumDetails, which
		// onCreate always calls.
		ForumThread forum = new ForumThread();
		forum.setId(postId);
		startWithDetail(context, forum);
	}

	public static void startWithDetail(Context context, ForumThread post) {
		// NEW_TASK lets a non-activity context start it. With CLEAR_TOP, if an instance is already
		// in the task, the activities above it are finished, and without SINGLE_TOP that instance
		// is itself recreated with the new intent.
		Intent intent = new Intent(context, ForumDetailAct.class)
				.putExtras(BundleUtil.toBundle(post))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	public static void startForResult(BaseSupportFragment fragment, ForumThread post, int extray, boolean is) {
		// Unlike the other starters, this one adds no task flags. It passes the general-forum flag
		// and the caller's position as extras, and the result reaches the fragment through the
		// values that finish puts in place.
		Intent intent = new Intent(fragment.getActivity(), ForumDetailAct.class)
				.putExtras(BundleUtil.toBundle(post))
				.putExtra("ForumDetailAct.IsGeneralForum", is)
				.putExtra("ForumDetailAct.ExtraPosition", extray);
		fragment.startActivityForResult(intent, 324);
	}

	public static void startFromItem(Context context, Post2 item) {
		// Copies the display fields from the list item so the thread carries them from the start;
		// the numeric id is turned into a string.
		ForumThread post = new ForumThread();
		post.setFile(item.getFile());
		post.setTitle(item.getLabel());
		post.setUsername(item.getUsername());
		post.setTimestamp(item.getTimestamp());
		post.setDesc(item.getDescription());
		post.setId(String.valueOf(item.getId()));
		post.setTitleIcon(item.getIcon());

		ForumDetailAct.startWithDetail(context, post);
	}
	public static void startGeneral(Context context, String postId, boolean is){
		ForumThread forum = new ForumThread();
		forum.setId(postId);
		startWithDetailGeneral(context, forum, is);
	}
	/**
	 * Same as startWithDetail, plus the IsGeneralForum extra that onWriteCommentClick reads.
	 */
	public static void startWithDetailGeneral(Context context, ForumThread post, boolean is) {
		Intent intent = new Intent(context, ForumDetailAct.class)
				.putExtras(BundleUtil.toBundle(post))
				.putExtra("ForumDetailAct.IsGeneralForum", is)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	// endregion

	// region fields

	@Bind(R.id.lvContent)
	ListView mListView;
	@Bind(R.id.btnWriteComment)
	FloatingActionButton mBtnWriteComment;
	@Bind(R.id.pbLoadMore)
	ProgressBar mProgressLoadMore;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.txtTitle)
	TextView txtTitle;
	@Bind(R.id.txtContent)
	TextView txtContent;
	@Bind(R.id.txtDate)
	TextView txtDate;
	@Bind(R.id.txtUsername)
	TextView txtName;
	@Bind(R.id.imgArrowLeft)
	ImageView imgArrowLeft;
	@Bind(R.id.imgArrowRight)
	ImageView imgArrowRight;
	@Bind(R.id.imgAvatar)
	ImageView imgAvatar;
	@Bind(R.id.txtCountView)
	TextView txtSeen;
	@Bind(R.id.lyBottom)
	View mBottomContainer;
	@Bind(R.id.imgBadge)
	ImageView imgBadge;
	@Bind(R.id.imgVote)
	ImageView imgVote;
	@Bind(R.id.lyVote)
	LinearLayout mVoteContainer;
	@Bind(R.id.txtTotalVotes)
	TextView mTxtTotalVote;

	/**
	 * This field can be null when the layout has no lyImage.
	 */
	@Bind(R.id.lyImage)
	LinearLayout mImageContainer;
	@Bind(R.id.imgCacheForShare)
	ImageView mImgCache;
	@Bind(R.id.lyImageLoadingGif)
	LinearLayout lyImageLoadingGif;
	@Bind(R.id.imgLoadingGif)
	ImageView imgLoadingGif;
	@Bind(R.id.lyPtr)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.imgLabel)
	ImageView mImgStar;
	@Bind(R.id.btnSort)
	ImageButton mBtnSort;
	
	/**
	 * Replaced with a new adapter on every bindShare call.
	 */
	private ShareAdapter shareAdapter;

	@Bind(R.id.btnLike)
	TextView mTxtLike;
	@Bind(R.id.imgLike)
	ImageView mImgLike;
	@Bind(R.id.btnComment)
	TextView mTxtComment;
	@Bind(R.id.txtCommentCount)
	FontTextView mTxtCommentCount;
	@Bind(R.id.lyComment)
	LinearLayout lyComment;
	@Bind(R.id.lvShare)
	GridView mRecycleShare;
	@Bind(R.id.fragmentShare)
	LinearLayout mFragmentShare;

	@Bind(R.id.pager)
	ViewPager mViewPager;

	@Bind(R.id.txtKelurahan)
	TextView txtKelurahan;

	/**
	 * Both adapters are created once in initForumViews and reused for every later refresh.
	 */
	private ForumDetailListAdapter commentAdapter;
	private ForumImagePagerAdapter pagerAdapter;

	// endregion
	
	// region create

	private ForumThreadPresenter presenter = new ForumThreadPresenter();

	public ForumThreadPresenter getPresenter() {
		return presenter;
	}
	
	@Override
	protected void onCreate(Bundle data) {
		super.onCreate(data);
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
		initForumViews();

		// initForumViews() must run first, because setForum and fetchForumDetails lead to calls that
		// write into the bound views.
		ForumThread post = BundleUtil.getParcelable(getIntent().getExtras(), ForumThread.class);
		// attachView runs before setForum and fetchForumDetails, so any callbacks those calls make
		// reach this view.
		presenter.attachView(this);
		presenter.setForum(post);
		presenter.fetchForumDetails();
	}

	private void initForumViews() {
		setContentView(R.layout.activity_forum_detail);
		// The list is looked up by hand before ButterKnife.bind so the footer and header can be
		// added before setAdapter below. Passing false makes neither row selectable.
		mListView=(ListView)ButterKnife.findById(this, R.id.lvContent);
		View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
		 headerView = getLayoutInflater().inflate(R.layout.header_forum_detail, mListView, false);
		mListView.addFooterView(footer, null, false);
		mListView.addHeaderView(headerView,null, false);
		mListView.setOnScrollListener(this);
		ButterKnife.bind(this);
		setupToolbar(mToolbar);
		ActionBarHelper.setTitleBlue(this, " ");
		toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
		toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
		getSupportActionBar().setElevation(0);
		ViewTinter.tint(txtSeen, ContextCompat.getColor(this, R.color.grey50));
		// SRC_IN recolors the load-more spinner's drawable to the primary color while keeping its
		// shape.
		mProgressLoadMore.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
		mBtnSort.setOnClickListener(ForumDetailBackClickListener.create(this));
		mSwipeRefreshLayout.setColorSchemeResources(R.color.grey);
		mSwipeRefreshLayout.setOnRefreshListener(KelurahanRefreshListener.create(presenter));
		commentAdapter = new ForumDetailListAdapter(this);
		mListView.setAdapter(commentAdapter);

		// Pages are sized from the screen width in pixels, and page margin adds a gap between
		// neighbouring images.
		pagerAdapter = new ForumImagePagerAdapter(this, ScreenUtils.getScreenSize().x);
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.view_padding));

	}
	// endregion

	// region bind

	private void onRefreshClick(View v) {
		presenter.reloadForum();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(OptionalResult event) {
		// An empty event keeps the load-more spinner visible and leaves the swipe indicator alone,
		// because loadingPosts is true; then the whole thread is fetched again. A non-empty event
		// hides the spinner.
		setLoadingState(event.isEmpty(), true);
		if (event.isEmpty()) {
			presenter.fetchForumDetails();
		} else {
			if (commentAdapter != null) {
				// The new comment is stamped with the signed-in profile's badge and put at index
				// 0, the top of the list. The presenter's count is then raised by one before the
				// list redraws.
				event.getValue().setBadge(Session.getProfile().getBadge());
				commentAdapter.getItems().add(0, event.getValue());

				presenter.updateCount(1);

				commentAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Sets up the share grid. A null getFiles() counts as no files. When files exist, the first one is
	 * loaded into the hidden mImgCache so the share adapter gets an image; otherwise the adapter
	 * gets null.
	 */
	public void bindShare(ForumThread forum){
		if(forum.getFiles() != null && forum.getFiles().size() > 0) {
			Log.d("share","error Here");
			Glide.with(this).
					load(R.drawable.new_loader).
					asGif().
					diskCacheStrategy(DiskCacheStrategy.SOURCE).
					into(imgLoadingGif);

			// Only the first file is loaded. The loading GIF is hidden whether the load succeeds
			// or fails, and returning false from both callbacks leaves Glide's normal handling in
			// place, so the drawable is still set on mImgCache.
			Glide.with(this)
					.load(CollectionUtils.firstOrNull(forum.getFiles()))
					.listener(new RequestListener<String, GlideDrawable>() {
						@Override
						public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
							imgLoadingGif.setVisibility(View.GONE);
							return false;
						}

						@Override
						public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
							imgLoadingGif.setVisibility(View.GONE);
							return false;
						}
					}).into(mImgCache);
			shareAdapter = new ShareAdapter(this, forum, getFragmentManagerFallback(),mImgCache,imgAvatar);
		}
		else {
			shareAdapter = new ShareAdapter(this, forum, getFragmentManagerFallback(),null,imgAvatar);
		}
		mRecycleShare.setAdapter(shareAdapter);
	}

	// region forum

	@Override
	public void showPosts(List<Comment> posts, Bundle data) {
		commentAdapter.setPosts(posts, data);
	}

	@Override
	public void showPoll(ForumThread forum) {
		// Nothing is rebuilt when the thread has no vote options.
		if (!CollectionUtils.isEmpty(forum.getCountVote())) {
			mTxtTotalVote.setText(String.format(Locale.getDefault(), "%d Total Votes", forum.getTotalVote()));
			mTxtTotalVote.setVisibility(View.VISIBLE);

			// Cleared first, so repeated showThread calls rebuild the rows instead of appending
			// duplicates.
			mVoteContainer.removeAllViews();

			View vote;
			TextView title;
			TextView content;
			View indicator;
			int total = forum.getTotalVote();
			// A non-empty id from getYourVote marks the user as having voted. Only then are the
			// counts and bars filled in.
			boolean didVote = !TextUtils.isEmpty(forum.getYourVote().getId());

			for (JoinParams count : forum.getCountVote()) {
				vote = getLayoutInflater().inflate(R.layout.list_item_forum_detail_vote, mVoteContainer, false);
				title = ButterKnife.findById(vote, R.id.txtTitle);
				title.setVisibility(View.VISIBLE);
				// Titles are URL-decoded as UTF-8. If decoding throws, the exception is swallowed
				// and the row's title keeps the layout's text.
				try {
					title.setText(URLDecoder.decode(count.getTitle(), "UTF-8"));
				}catch (Exception e){
					e.getMessage();
				}
				indicator = ButterKnife.findById(vote, R.id.indicator);
				// Every row's indicator gets a vote listener, but after a vote it is made
				// unclickable below.
				indicator.setOnClickListener(ForumDetailItemClickListener.create(this, count));

				if (didVote) {
					content = ButterKnife.findById(vote, R.id.txtContent);
					content.setText(NumberFormatter.formatVoteText(total, count.getCount()));

					indicator.setClickable(false);
					// A pivot at x=0 makes the bar grow from its left edge, from scale 0 to the
					// value VoteRatio.of(total, count) returns.
					indicator.setPivotX(0);
					indicator.setScaleX(0);
					indicator.animate()
							.scaleX(VoteRatio.of(total, count.getCount()));
					// Option ids are compared ignoring case, and only the matching row shows
					// imgIndicator.
					if(count.getId().equalsIgnoreCase(forum.getYourVote().getId())){
						ButterKnife.findById(vote, R.id.imgIndicator).setVisibility(View.VISIBLE);


					}
				}

				mVoteContainer.addView(vote);
			}
		}
	}

	private void onVoteClick(JoinParams vote, View v) {
		presenter.voteInPoll(vote);
	}

	@Override
	public void showThread(ForumThread forum) {
		// Rebuilds the options menu so onPrepareOptionsMenu sees the new thread's ownership flags.
		invalidateOptionsMenu();

		updateImages(forum);

		bindCommentCount(forum);
		showSubscribed(forum);
		showLikes(forum);
		showPoll(forum);
		bindShare(forum);

		// The separate title line is shown only for vote threads. When the description is empty,
		// the styled title is used as the body text instead.
		if (CollectionUtils.isTrue(forum.isVote())) {
			txtTitle.setVisibility(View.VISIBLE);
			txtTitle.setText(forum.getStyledTitle(ForumDetailAct.this));
		}

		txtName.setText(forum.getUsername());
		txtDate.setText(DateTimeFormatUtils.formatTimeAgo(ForumDetailAct.this, forum.getTimestamp()));
		// An empty kelurahan leaves whatever text was shown before.
		if(!TextUtils.isEmpty(forum.getKelurahan())){
			txtKelurahan.setText(forum.getKelurahan());
		}

		txtName.setTypeface(FontProvider.getTypeface(this));

		if (TextUtils.isEmpty(forum.getDesc()))
			txtContent.setText(forum.getStyledTitle(ForumDetailAct.this));
		else
			txtContent.setText(forum.getStyledDescription(this));

		txtContent.setAutoLinkMask(Linkify.WEB_URLS);
		txtContent.setLinkTextColor(ContextCompat.getColor(this, R.color.primary));
		txtContent.setTextIsSelectable(true);

		// A null file list leaves the pager and arrows untouched, and one file or none hides both
		// arrows. With several files only the right arrow is turned on here; onPageSelected
		// toggles both arrows as pages change.
		if (forum.getFiles() != null) {
			mViewPager.setBackgroundColor(Color.TRANSPARENT);
			pagerAdapter.setFiles(forum.getFiles());
			if (forum.getFiles().size() <= 1) {
				imgArrowRight.setVisibility(View.GONE);
				imgArrowLeft.setVisibility(View.GONE);
			}
			else {
				int color = ContextCompat.getColor(this, R.color.light_gray);
				ViewTinter.tint(imgArrowLeft, color);
				ViewTinter.tint(imgArrowRight, color);
				imgArrowRight.setVisibility(View.VISIBLE);
			}
		}

		// The write button is scaled in only when both block flags pass CollectionUtils.isFalse;
		// otherwise it keeps whatever scale it had.
		if (CollectionUtils.isFalse(forum.getBlock())
				&& CollectionUtils.isFalse(forum.getBlocked())) {
			ViewAnimators.animate(mBtnWriteComment)
					.scaleX(1)
					.scaleY(1)
					.withEndAction(ForumDetailRefreshRunnable.create(this));
		}

		// This runs after bindCommentCount, so for announcements the comment list is emptied and
		// the bottom bar is hidden whatever the comment count.
		if (CollectionUtils.isTrue(forum.getAnnouncement())) {
			if (commentAdapter != null) {
				commentAdapter.clear();
				commentAdapter.notifyDataSetChanged();
			}
			mBottomContainer.setVisibility(View.GONE);
		}
		ImageLoader.loadThumbnail(this, forum.getAvatar(), imgAvatar);
		if (forum.getBadge() == null)
			imgBadge.setVisibility(View.GONE);
		else {
			ImageLoader.loadThumbnail(this, forum.getBadge(), imgBadge);
			imgBadge.setVisibility(View.VISIBLE);
		}
		// A value other than "true" or "false" leaves imgVote as it was.
		if (forum.getPoling().equalsIgnoreCase("true")) {
			imgVote.setImageResource(R.drawable.ic_hand_vote);
			imgVote.setVisibility(View.VISIBLE);
		}else if(forum.getPoling().equalsIgnoreCase("false")){
			imgVote.setVisibility(View.GONE);
		}
		imgAvatar.setOnClickListener(ForumDetailAvatarClickListener.create(this, forum));

		mTxtComment.setText(String.valueOf(forum.getCommentCount()));
		mTxtCommentCount.setText(Html.fromHtml("<b>" + "(" + forum.getCommentCount() + ")" + "</b> "));
		mTxtLike.setText(String.valueOf(forum.getLikeCount()));

		txtSeen.setText(Html.fromHtml("<b>" + forum.getViewCount() + "</b> "));

	}


	private void showWriteButton() {
		mBtnWriteComment.setVisibility(View.VISIBLE);
	}

	private void openProfile(ForumThread forum, View view) {
		ProfileActivity.start(ForumDetailAct.this, forum.getUserId());
	}

	private void updateImages(ForumThread forum) {
		// The flag is true when there are no files. Then the cache image and the GIF go GONE and
		// the pager fades to alpha 0. With files they are INVISIBLE, still taking space, and the
		// pager fades to 1. The same flag is passed to ForumDetailBoolRunnable.
		boolean visible = forum.getFiles() == null || forum.getFiles().isEmpty();
		if (visible) {
			mImgCache.setVisibility(View.GONE);
			lyImageLoadingGif.setVisibility(View.GONE);
		} else {
			mImgCache.setVisibility(View.INVISIBLE);
			lyImageLoadingGif.setVisibility(View.INVISIBLE);
		}

		ViewAnimators.animate(mViewPager)
				.alpha(visible ? 0 : 1)
				.withEndAction(ForumDetailBoolRunnable.create(this, visible));
	}
	
	/**
	 * Takes the same no-files flag as updateImages: true hides the pager with GONE, and false
	 * shows it.
	 */
	private void setPagerVisible(boolean visible) {
		mViewPager.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	// endregion

	// region bindComment
	public void bindCommentCount(ForumThread forum) {
		// Comments are handed to the adapter only when the count is above zero. A count of 0 hides
		// the bottom bar and leaves the adapter's comments as they were.
		if (forum.getCommentCount() > 0) {
			commentAdapter.setComments(forum.getComments());
			mBottomContainer.setVisibility(View.VISIBLE);
		} else {
			mBottomContainer.setVisibility(View.GONE);
		}
	}
	// endregion

	@Override
	public void setSortIcon(String sort) {
		// Any value other than "new", compared case-sensitively, shows the oldest-first icon.
		mBtnSort.setImageResource(sort.equals("new") ? R.drawable.ic_sortby_new : R.drawable.ic_sortby_old);
	}

	// region forumInfo

	@Override
	public void showLikes(ForumThread forum) {
		// The icon and its tint both follow isLiked, and the count text is refreshed with them.
		mImgLike.setImageResource(forum.isLiked() ? R.drawable.ic_love_on : R.drawable.ic_love_off);
		mImgLike.setColorFilter(ContextCompat.getColor(this, forum.isLiked() ? R.color.text_color : R.color.new_tint));
		mTxtLike.setText(String.valueOf(forum.getLikeCount()));
	}

	// endregion

	// region subscribe

	@Override
	public void showSubscribed(ForumThread forum) {
		// When the thread can't be favorited the star is hidden, and nothing in this method makes
		// it visible again.
		if (forum.isFavable()) {
			mImgStar.setImageDrawable(ContextCompat.getDrawable(
					this, forum.isFavorite() ? R.drawable.ic_staron : R.drawable.ic_staroff));
		} else {
			mImgStar.setVisibility(View.GONE);
		}
	}

	// endregion

	@Override
	public void setLoadingState(boolean refreshing, boolean loadingPosts) {
		// The swipe indicator changes only when loadingPosts is false, while the load-more spinner
		// always follows refreshing. For example, setLoadingState(true, true) shows the spinner
		// and leaves the swipe indicator as it is.
		if (!loadingPosts)
			mSwipeRefreshLayout.setRefreshing(refreshing);
		mProgressLoadMore.setVisibility(refreshing ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showFailure(boolean unavailable) {
		// super.finish() skips this class's finish, so an unavailable thread closes without
		// setting a result.
		if (unavailable) {
			ToastHelper.showToast(R.string.content_unavailable);
			super.finish();
		} else {
			ToastHelper.showToast(R.string.error_connection);
		}
	}

	// endregion

	// region options

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		ForumThread forum = presenter.getForum();

		// Cleared every time so items inflated for an earlier thread state don't remain.
		menu.clear();

		// The menu appears only when getMywall is non-null and either it is true or the profile's
		// auth allows deleting forums. A null auth counts as no permission.
		if (forum != null && forum.getMywall() != null) {
			Auth auth = Session.getProfile().getAuth();
			if (forum.getMywall() || (auth != null && auth.getDelForum())) {
				getMenuInflater().inflate(R.menu.activity_forum_detail, menu);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


		switch (item.getItemId()) {

			case R.id.menu_edit:
				// A file named share_forum.png is blanked before editing; finish does the same
				// before returning the thread.
				if (ToastHelper2.getFileName(presenter.getForum().getFile()).equalsIgnoreCase("share_forum.png"))
					presenter.getForum().setFile("");
				presenter.editForum();
				break;
			case R.id.menu_report_laporan:
				Log.e("masuk", "menu_report_laporan");
				reportForum(presenter.getForum().getId());
				break;
			case R.id.menu_delete:
				Log.e("masuk", "menu_delete");
				confirmDeleteForum();
				break;
		}

		// Every item, handled or not, is still passed to the base class, and its return value is
		// used.
		return super.onOptionsItemSelected(item);

	}
	private void reportForum(String id) {
		ToastHelper.show(this, id);
		Log.e("masuk","id -> "+ id);
	}

	private void confirmDeleteForum() {
		Log.e("masuk", "deleteForum()");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to delete this forum?");
		builder.setNegativeButton("Cancel", null);
		builder.setPositiveButton("OK", ForumDetailDialogOkListener.create(this));

		AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance();
		dialogFragment.setDialog(builder.create());
		dialogFragment.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
	}

	private void deleteForumConfirmed(DialogInterface dialog, int which) {
		LoadingDialog loadingDialog = LoadingDialog.newInstance("Deleting...");
		loadingDialog.show(getFragmentManagerCompat(), LoadingDialog.class.getSimpleName());
		// The loading dialog is handed to the presenter together with the delete request.
		presenter.deleteForum(loadingDialog);
	}

	@Override
	public void finishAsDeleted() {
			Log.e("masuk", "onDeleteDialog");
			// The flag is written to the launch intent first because finish copies
			// getIntent().getExtras() into the result, so the caller receives it along with the
			// thread.
			getIntent().putExtra("ForumDetailAct.ForumDeleted", true);
			finish();

	}
	@Override
	public void showEditDialog(ForumThread forum) {
		Log.e("masuk", "showEditDialog");
		ForumEditFragment.show(getFragmentManagerCompat(), forum);
	}

	// endregion

	@Override
	public void finish() {
		// getExtras returns a copy, so the thread is added to that copy and turned into the result
		// intent while the launch intent stays unchanged. No result is set when there are no
		// extras or the thread id is empty.
		Bundle extras = getIntent().getExtras();
		if (extras != null && !StringUtils.isNullOrEmpty(presenter.getForum().getId())) {
			if (ToastHelper2.getFileName(presenter.getForum().getFile()).equalsIgnoreCase("share_forum.png"))
				presenter.getForum().setFile("");
			extras.putParcelable(ForumThread.class.getSimpleName(), presenter.getForum());
			setResult(RESULT_OK, BundleUtil.toIntent(extras));
		}

		super.finish();
	}

	// region viewpager

	@OnPageChange(R.id.pager)
	public void onPageSelected(int position) {
		// With 3 images, position 0 hides the left arrow, position 2 (count − 1) hides the right
		// one, and position 1 shows both.
		imgArrowLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		imgArrowRight.setVisibility(position == pagerAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
	}

	@OnPageChange(value = R.id.pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
	public void onPageScrollStateChange(int state) {
		// While the pager is being dragged, the list is told not to intercept touches, so a
		// horizontal swipe is not taken as a list scroll. Any other state lifts that.
		mListView.requestDisallowInterceptTouchEvent(state == ViewPager.SCROLL_STATE_DRAGGING);
	}

	// endregion

	// region scrolling

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// empty
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This runs on every scroll callback, so whether a page loads rests entirely on
		// ListEndChecker and the presenter's paging state.
		if (ListEndChecker.shouldLoadNextPage(mListView, presenter.getPaging())) {
			presenter.loadPosts(false);
		}
	}

	// endregion

	// region clicks

	@OnClick(R.id.btnWriteComment)
	public void onWriteCommentClick() {
		// Bundle.getBoolean gives false when the flag was never put, as with start and
		// startWithDetail.
		boolean isGeneral = getIntent().getExtras().getBoolean("ForumDetailAct.IsGeneralForum");
		ForumPostFragment.showCommentDialog(getFragmentManagerFallback(),presenter.getForum().getId(), isGeneral);
	}

	@OnClick({R.id.imgArrowLeft, R.id.imgArrowRight})
	public void onNavigateImageClick(View v) {
		// The left arrow steps back one page and any other view steps forward; ViewPager clamps
		// the index to its page range.
		mViewPager.setCurrentItem(v == imgArrowLeft
						? mViewPager.getCurrentItem() - 1
						: mViewPager.getCurrentItem() + 1);
	}

	@OnClick(R.id.imgLabel)
	public void onStarClick(View v) {
		// Offline taps only show a toast. The grow animation and the favorite request run only
		// when online.
		if (!ConnectionUtils.isOnline(this)) {
			showToastRes(R.string.error_connection);
		} else {
			// Grows the star to 1.2x over 200 ms; the end action comes from
			// ForumDetailViewRunnable.create(v).
			ViewAnimators.animate(v)
					.scaleX(1.2f)
					.scaleY(1.2f)
					.setDuration(200)
					.withEndAction(ForumDetailViewRunnable.create(v));
			presenter.favoriteForum();
		}
	}

	private static void animateScaleReset(View v) {
		// Returns the view to normal scale over 200 ms and clears any animator listener left from
		// earlier.
		ViewAnimators.animate(v)
				.scaleY(1)
				.scaleX(1)
				.setDuration(200)
				.setListener(null);
	}

	@OnClick(R.id.lyLike)
	public void onLikeClick() {
		presenter.likeForum();
	}

	@OnItemLongClick(R.id.lvContent)
	public boolean onLongItemCommentClick(int position) {
		// Position 0 is the header row, so the click is not consumed and no menu opens.
		if (position == 0) return false;

		List<String> options = new ArrayList<>();
		options.add("Copy");

		// List positions count header rows, so the header count is subtracted: with one header,
		// position 3 is adapter item 2. Delete is offered to the comment's author, or when auth
		// allows deleting forum comments.
		boolean isOwner = commentAdapter.getItem(position - mListView.getHeaderViewsCount()).getUserId().equals(Session.getUid());
		Auth auth = Session.getProfile().getAuth();
		if (isOwner || (auth != null && auth.getDelComForum())) {
			options.add("Delete");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.message_options);
		// The listener keeps the raw position, so the option handler recomputes the same adapter
		// item from it.
		builder.setItems(options.toArray(new String[options.size()]), ForumDetailDialogPositionListener.create(this, position));

		AlertDialogFragment dialog = AlertDialogFragment.newInstance();
		dialog.setDialog(builder.create());
		dialog.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);

		return true;
	}

	private void onCommentOptionSelected(final int position, DialogInterface dialog, int which) {
		// Index 0 is always Copy. The list holds at most Copy and Delete, so any other index means
		// Delete.
		Comment comment = commentAdapter.getItem(position - mListView.getHeaderViewsCount());
		if (which == 0) {
			String text = HashTagParser.buildText(this, comment.getText(), comment.getMentions()).toString();
			ToastHelper2.copyToClipboard(this, text);
			ToastHelper2.showToast(this, getString(R.string.message_copied));
		} else {
			final LoadingDialog loadingDialog = LoadingDialog.newInstance(AppContext.getAppContext().getString(R.string.deleting)).display(getFragmentManagerCompat());
			new CommentApi(this).deleteComment(true, comment.getCommentId(), new Callback<Boolean>() {
				@Override
				public void onEvent(Boolean success) {
					loadingDialog.dismissAllowingStateLoss();

					// A null result is treated as a connection error. Only true removes the
					// comment locally and lowers the presenter's count by one, and false just
					// reports the refusal.
					if (success == null) {
						ToastHelper2.showToast(getApplication(), R.string.error_connection);
					} else {
						if (success) {
							ToastHelper2.showToast(getApplication(), "Comment Deleted");
							commentAdapter.getItems().remove(comment);

							presenter.updateCount(-1);

							commentAdapter.notifyDataSetChanged();
						} else {
							ToastHelper2.showToast(getApplication(), "Cannot delete comment");
						}
					}
				}
			});
		}
	}

	@OnClick({R.id.txtCountView, R.id.lySeenBy})
	public void onSeenClick() {
		// Both the view count text and the seen-by row lead here.
		presenter.showSeenList(getFragmentManagerFallback());
	}

	// endregion

	// region access functions

	public static void resetScale(View v) {
		// Static so it can be called without holding the activity; it only delegates to
		// animateScaleReset.
		animateScaleReset(v);
	}

	public static void invokeCommentOption(ForumDetailAct act, int position, DialogInterface dialog, int which) {
		// This and the following invoke methods take the activity explicitly, so other classes can
		// reach its private handlers.
		act.onCommentOptionSelected(position, dialog, which);
	}

	public static void invokeDeleteConfirm(ForumDetailAct act, DialogInterface dialog, int which) {
		act.deleteForumConfirmed(dialog, which);
	}

	public static void invokeRefresh(ForumDetailAct act, View v) {
		act.onRefreshClick(v);
	}

	public static void invokeOpenProfile(ForumDetailAct act, ForumThread forum, View v) {
		act.openProfile(forum, v);
	}

	public static void invokeVoteClick(ForumDetailAct act, JoinParams item, View v) {
		act.onVoteClick(item, v);
	}

	public static void invokePagerVisibility(ForumDetailAct act, boolean visible) {
		act.setPagerVisible(visible);
	}

	public static void invokeShowWriteButton(ForumDetailAct act) {
		act.showWriteButton();
	}

	// endregion

}
