/*
 * Shows a paged list of forum threads in MVP style: a component built from the optional community
 * argument injects the presenter and adapter, and the fragment forwards refresh, scroll and
 * event-bus triggers to the presenter. The presenter answers through the ThreadListView methods to
 * toggle indicators, deliver results to the adapter, report errors or show the empty message.
 * Order matters: onCreate injects, onCreateView attaches the view and binds widgets, and
 * onActivityCreated sets the adapter and starts the first load. Item taps open a detail screen for
 * result, and a returned deletion removes that row.
 */
package org.evriro.android.features.forum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.features.forum.post.ForumPostFragment;
import org.evriro.android.ui.fragments.common.MvpSupportFragment;
import org.evriro.android.widgets.ErrorView;

import unnamed.AppContext;
import unnamed.Community;
import unnamed.BundleUtil;
import unnamed.ForumThread;
import unnamed.ForumComponentFactory;
import unnamed.ForumListAdapter;
import unnamed.ToastHelper;
import unnamed.ForumRefreshEvent;
import unnamed.ListUtil;
import unnamed.MvpPresenter;
import unnamed.Session;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThreadListPresenter;
import unnamed.ThreadListView;
import unnamed.ToastHelper2;

public class ForumListFragment extends MvpSupportFragment implements ThreadListView {
	/**
	 * Both are filled by injection in onCreate rather than constructed here.
	 */
	public ForumListAdapter listAdapter;
	public ThreadListPresenter threadListPresenter;

	@Bind(R.id.lvContent)                  ListView mListView;
	@Bind(R.id.lyPtr)                      SwipeRefreshLayout mSwipeRefreshLayout;
	@Bind(R.id.errorView)                  ErrorView mErrorView;
	@Bind(R.id.pbLoadMore)                 ProgressBar mProgressLoadMore;
	@Bind(R.id.btn_fab_post_forum)         FloatingActionButton mFabPostForum;

	@Override
	protected boolean usesEventBus() {
		return true;
	}


	/**
	 * Returns the injected presenter, so it is null if called before injection in onCreate.
	 */
	@Override
	public MvpPresenter createPresenter() {
		return getThreadListPresenter();
	}

	public ThreadListPresenter getThreadListPresenter() {
		return threadListPresenter;
	}


	public static ForumListFragment newInstance() {
		return newInstanceWithArguments((Community) null);
	}

	/**
	 * A null community leaves arguments unset; the post and click handlers treat the absence of a
	 * Community argument as the forumKawalKelurahan case.
	 */
	public static ForumListFragment newInstanceWithArguments(@Nullable Community kelurahan) {
		ForumListFragment fragment = new ForumListFragment();
		if (kelurahan != null) {
			fragment.setArguments(BundleUtil.toBundle(kelurahan));
		}
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Community kelurahan = BundleUtil.containsType(getArguments(), Community.class)
				? BundleUtil.getParcelable(getArguments(), Community.class) : null;

		// This injection sets threadListPresenter and listAdapter. restoreState below and all later
		// callbacks depend on it.
		try {
			// Inject
			ForumComponentFactory.createListComponent(context, getFragmentManagerCompat(), kelurahan).inject(this);
		}catch (Exception e){
			Log.e("masuk", "ForumListFragment -> "+e.getMessage());
		}

		// Restore state
		threadListPresenter.restoreState(getArguments());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = layoutInflater.inflate(R.layout.fragment_forum_item_main, container, false);

		// Attached here, before the first load starts in onActivityCreated, so presenter callbacks
		// have a view to reach.
		threadListPresenter.attachView(this);

		setupListView(v);

		return v;
	}

	private void setupListView(View v) {
		ListView lvContent = ButterKnife.findById(v, R.id.lvContent);
		View footerView = layoutInflater.inflate(R.layout.footer_list_load_more, lvContent, false);
		// isSelectable false keeps the footer from being reported as an item click.
		lvContent.addFooterView(footerView, null, false);
		lvContent.setDivider(null);
		lvContent.setDividerHeight(0);
		ButterKnife.bind(this, v);
		mProgressLoadMore.setVisibility(View.INVISIBLE);
		mProgressLoadMore.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary),
				PorterDuff.Mode.SRC_IN);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) { }

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Fires on every scroll callback, however small, so the end-of-list check lives in
				// the presenter's onScrollEnd.
				threadListPresenter.onScrollEnd(mListView);
			}
		});
	}

	//region Listener
	@OnClick(R.id.btn_fab_post_forum)
	public void onClickFabPostForum() {
		// True when no Community argument was passed; only in that case are users whose level
		// equals "Newbie", ignoring case, shown a message instead of the post dialog.
		boolean forumKawalKelurahan = !BundleUtil.containsType(getArguments(), Community.class);

		// Validate
		if (Session.getProfile().getUserLevel().equalsIgnoreCase("Newbie")
				&& forumKawalKelurahan) {
			ToastHelper.showMessage(getActivity(), R.string.posting_forum);
		} else {
			ForumPostFragment.showPostDialog(getFragmentManagerCompat(), forumKawalKelurahan, false);
		}
	}

	@OnItemClick(R.id.lvContent)
	public void onItemForumClick(int position) {
		// Converts the list position to an adapter index; with no headers the count is 0 and the
		// position is unchanged.
		position -= mListView.getHeaderViewsCount(); // Skip header

		boolean forumKawalKelurahan = !BundleUtil.containsType(getArguments(), Community.class);

		if (forumKawalKelurahan) {
			// The position is passed along so the returned result can name the row to remove in
			// onActivityResult.
			ForumDetailAct.startForResult(this, listAdapter.getItem(position).get(), position, forumKawalKelurahan);
			Log.e("masuk", "ForumDetailAct");
		} else {
			ForumKelurahanDetailAct.startForResult(this, listAdapter.getItem(position).get(), position, forumKawalKelurahan);
			Log.e("masuk", "ForumKelurahanDetailAct");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	//endregion

	@Override
	public void onResume() {
		super.onResume();
		ToastHelper2.hideKeyboard(getHostActivity().getCurrentFocus());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Set here because both listAdapter, from injection, and mListView, from binding, are
		// non-null by now.
		mListView.setAdapter(listAdapter);
		mErrorView.getTextView().setOnClickListener(this::refreshFromView);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
		mSwipeRefreshLayout.setOnRefreshListener(this::reload);
		// post defers the first load until the layout is attached; this first load passes false to
		// the presenter, while pull, error-text and event refreshes pass true.
		mSwipeRefreshLayout.post(this::refreshWithSpinner);
	}


	private void refreshFromView(View view) {
		loadForums(true);
	}

	private void reload() {
		loadForums(true);
	}

	private void refreshWithSpinner() {
		try {
			mSwipeRefreshLayout.setRefreshing(true);
			loadForums(false);
		}catch (Exception e){
			Log.e("Error Karena", "-> "+e.getMessage());
		}
	}

	private void loadForums(boolean notifyPresenter) {
		threadListPresenter.refresh(notifyPresenter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@SuppressWarnings("unused")
	public void onEventMainThread(ForumRefreshEvent event) {
		loadForums(true);
	}

	//region Implementations of ThreadListView
	@Override
	public void onStatusChanged(boolean pulling, int loadType) {
		// Any status change clears a previous empty or error message before the indicators are
		// updated.
		mErrorView.hide();

		// Load type 0 updates both indicators, 1 the load-more bar, 2 the refresh spinner
		if (loadType == 0 || loadType == 1) {
			mProgressLoadMore.setVisibility(pulling ? View.VISIBLE : View.INVISIBLE);
		}
		if (loadType == 0 || loadType == 2) {
			mSwipeRefreshLayout.setRefreshing(pulling);
		}
	}

	@Override
	public void onError(@NonNull Exception error, String message) {
		// The exception and message are ignored; the user always sees the same connection toast.
		ToastHelper.showMessage(context, R.string.error_connection);
	}

	@Override
	public void onResult(final List<ForumThread> forums, final @NonNull Bundle arguments) {
		listAdapter.setItems(ListUtil.ofList(forums), arguments);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Only RESULT_OK with extras is handled; getInt gives 0 when the position key is
			// missing, and when the deletion key is present the row at that position is removed
			// and the list redrawn.
			if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
				Bundle extras = data.getExtras();
				int position = extras.getInt(ForumDetailAct.class.getSimpleName() + ".ExtraPosition");
				if (extras.containsKey(ForumDetailAct.class.getSimpleName() + ".ForumDeleted")) {
					listAdapter.removeItem(position);
					listAdapter.notifyDataSetChanged();
				} else {
					ForumThread newForum = BundleUtil.getParcelable(extras, ForumThread.class);
				}
			}
		}catch (Exception e){
			Log.e("Error karane", "-> "+e.getMessage());
		}
		// The base class still receives the result after local handling, even when that handling
		// threw.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onEmpty() {
		// The button is hidden for the empty case; the error view's text still triggers
		// refreshFromView, as wired in onActivityCreated.
		mErrorView.setContent(R.string.error_no_forum_in_category)
		          .setButtonVisible(false)
		          .show();
	}
	//endregion

	/** Static bridges for the unnamed.ForumList* listener classes. */
	public static void onViewClicked(ForumListFragment fragment, View view) { fragment.refreshFromView(view); }
	public static void onRefreshRequested(ForumListFragment fragment) { fragment.reload(); }
	public static void refreshList(ForumListFragment fragment) { fragment.refreshWithSpinner(); }
}
