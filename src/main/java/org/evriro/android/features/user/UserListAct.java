/*
 * Shows a paged list of the followers or followings of the profile passed in the start intent,
 * with pull-to-refresh and load-more on scroll. onCreate reads the extras, builds the views and
 * adapter, then installs refresh and posted runnables from factories that call back through the
 * static resetAndLoadFrom and showRefreshingFrom. Each page of 25 is fetched through one lazily
 * created UserApi and appended to the adapter. The shared Paginator advances only on a non-empty
 * result that was not served from cache. Each scroll event asks ListEndChecker whether to start
 * the next page.
 */
package org.evriro.android.features.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.user.adapter.UserFollowerListAdapter;

import unnamed.ActionBarHelper;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.Callback;
import unnamed.Friend;
import android.support.v4.content.ContextCompat;
import unnamed.Paginator;
import unnamed.UserProfile3;
import unnamed.ToastHelper;
import unnamed.ListEndChecker;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.PostRunnableFactory;
import unnamed.UserApi;
import unnamed.RefreshListenerFactory;
import unnamed.Session;

public class UserListAct extends BaseActivity2 implements
		AbsListView.OnScrollListener {
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.lvContent)
	ListView mListView;
	@Bind(R.id.lyPtr)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.txtNoData)
	TextView txtNoData;
	@Bind(R.id.pbLoadMore)
	ProgressBar mProgressLoadMore;

	private UserFollowerListAdapter adapter;
	private UserProfile3 profile;
	private String userId;
	/**
	 * Current page and loading state, shared by refresh, loadItems and the scroll check.
	 */
	private Paginator pager = Paginator.createDefault();
	private UserApi dataManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setupViews, which passes userId to the adapter. The intent must carry
		// extras, as start provides, since getExtras() returns null otherwise.
		readExtras();
		setContentView(R.layout.activity_user_follower_list);
		setupViews();
		mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary));
		mSwipeRefreshLayout.setOnRefreshListener(RefreshListenerFactory.create(this));
		// Posting queues the initial action on the UI thread, so it runs after onCreate returns.
		mSwipeRefreshLayout.post(PostRunnableFactory.create(this));
	}



	/**
	 * Rewinds the pager to its first page, then fetches.
	 */
	private void resetAndLoad() {
		this.pager.reset();
		loadItems();
	}

	/**
	 * Shows the spinner and fetches the current page without rewinding the pager.
	 */
	private void showRefreshing() {
		mSwipeRefreshLayout.setRefreshing(true);
		loadItems();
	}

	private void readExtras() {
		// profile is whose list is shown; userId is the signed-in user, used by the adapter to
		// hide the follow button on the user's own row.
		profile = getIntent().getExtras().getParcelable("Profile");
		userId = Session.getUid();
	}

	private void setupViews() {
		View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
		// mListView is not bound yet, so it is looked up directly, and the footer is added before
		// ButterKnife.bind and before setAdapter.
		mListView = (ListView) ButterKnife.findById(this, R.id.lvContent);
		// Passing false for isSelectable keeps the footer from being clicked as an item.
		mListView.addFooterView(footer, null, false);
		ButterKnife.bind(this);

		// Overrides the bound field with the progress bar inside the footer, which is the one
		// shown during load-more.
		mProgressLoadMore = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
		mProgressLoadMore.setVisibility(View.INVISIBLE);
		mProgressLoadMore.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary),
				PorterDuff.Mode.SRC_IN);

		adapter = new UserFollowerListAdapter(this, userId, getDataManager());
		mListView.setAdapter(adapter);
		mListView.setOnScrollListener(this);

		setupToolbar(mToolbar);
		toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
		toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
		// Type 0 gives the followers title; any other value gives following.
		ActionBarHelper.setTitleBlue(this, getType() == 0	? R.string.followers
															: R.string.following);
	}

	private int getType() {
		Bundle bundle = getIntent().getExtras();
		// A missing bundle or missing key both fall back to 0, followers.
		return bundle != null ? bundle.getInt("Type", 0) : 0;
	}

	/**
	 * Loads the current page of followers or followings.
	 */
	private void loadItems() {
		// Without a profile no request is made, and the refresh spinner is not cleared.
		if (profile != null) {
			getDataManager().fetchFollowers(getType(), String.valueOf(profile.getId()), pager.getCurrentPage(), 25,
					new Callback<List<Friend>>() {

						@Override
						public void handle(List<Friend> result, Bundle extras) {
							mSwipeRefreshLayout.setRefreshing(false);
							// A null result adds nothing and leaves the no-data text hidden. An
							// empty result shows that text only when the adapter holds no rows, so
							// an empty later page leaves earlier rows in place.
							if (result != null && !result.isEmpty()) {
								adapter.addItems(result, extras);
							} else if (result != null && adapter.getCount() == 0) {
								txtNoData.setVisibility(View.VISIBLE);
							}
							// A delivery marked as cached neither hides the footer spinner nor
							// advances the page. Example: page 2 arrives from cache and then from
							// network, and the pager moves to page 3 only once, on the network
							// delivery.
							if (extras == null || !extras.containsKey("ServiceCons.LoadFromCache")) {
								mProgressLoadMore.setVisibility(View.GONE);
								if (result != null && !result.isEmpty()) {
									pager.nextPage();
								}
							}
						}
					});
		} else {
			ToastHelper.show("Connection Error");
		}
	}

	/**
	 * Created on first use; setupViews hands this same instance to the adapter for follow
	 * requests.
	 */
	private UserApi getDataManager() {
		if (dataManager == null) {
			dataManager = new UserApi(this);
		}
		return dataManager;
	}

	private void loadMoreIfAtEnd() {
		if (ListEndChecker.shouldLoadNextPage(mListView, pager)) {
			// The footer spinner appears before the request and is hidden in the callback of a
			// non-cached response.
			mProgressLoadMore.setVisibility(View.VISIBLE);
			pager.startLoading();
			loadItems();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Runs on every scroll callback; whether a page is actually requested is left to
		// ListEndChecker and the pager.
		loadMoreIfAtEnd();
	}

	@OnItemClick(R.id.lvContent)
	public void onItemFollowerClick(int pos) {
		// Converts the list position to an adapter index by removing header rows. Example: with
		// one header, position 3 opens the profile of item 2.
		ProfileActivity.start(this, adapter.getItem(pos - mListView.getHeaderViewsCount()).getUserId());
	}

	/**
	 * Puts the "Profile" and "Type" extras that readExtras and getType read back.
	 */
	public static void start(Context ctx, UserProfile3 profile, int type) {
		Intent intent = new Intent(ctx, UserListAct.class);
		intent.putExtra("Profile", profile);
		intent.putExtra("Type", type);
		ctx.startActivity(intent);
	}

	/**
	 * Static bridges give the refresh and post factories access to the private methods.
	 */
	public static void resetAndLoadFrom(UserListAct activity) {
		activity.resetAndLoad();
	}


	public static void showRefreshingFrom(UserListAct activity) {
		activity.showRefreshing();
	}

}
