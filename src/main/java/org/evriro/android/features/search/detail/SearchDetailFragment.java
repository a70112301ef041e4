/*
 * Shows one type of search result as a paged list, backed by SearchDetailPresenter and
 * SearchResultAdapter. The query and type travel in the arguments written by newInstance, and
 * onActivityCreated hands the query to the presenter and posts the first search. The presenter
 * reports back through showLoading, showResults and showError, and results are appended to the
 * adapter. Scrolling asks the presenter for more, while pull-to-refresh and setQuery clear the
 * list and search again.
 */
package org.evriro.android.features.search.detail;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.search.detail.adapter.SearchResultAdapter;
import org.evriro.android.ui.fragments.common.MvpSupportFragment;

import unnamed.AppContext;
import unnamed.Community;
import unnamed.ForumThread;
import unnamed.Friend;
import unnamed.MvpPresenter;
import unnamed.Post2;
import unnamed.ResultItem;
import unnamed.ResultType;
import unnamed.SearchComponentFactory;
import unnamed.SearchDetailPresenter;
import unnamed.SearchDetailView;
import unnamed.ToastHelper;
import unnamed.EnumExtras;

public class SearchDetailFragment extends MvpSupportFragment implements SearchDetailView {

    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.pbLoadMore)
    ProgressBar mProgressLoadMore;
    /**
     * Neither field is assigned in this class; both must be non-null by onActivityCreated, which
     * dereferences them.
     */
    public SearchResultAdapter adapter;
    public SearchDetailPresenter presenter;

    @Override
    public MvpPresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchComponentFactory.createComponent(context, getApiClient()).injectDetail(this);
    }

    public SearchDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_detail;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = this.layoutInflater.inflate(R.layout.activity_search_detail, container, false);
        return bindViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only newInstance sets the arguments; a fragment built any other way has none and fails
        // here.
        Bundle arguments = getArguments();
        String searchQuery = arguments.getString("Arg.SearchQuery");
        final ResultType resultType = EnumExtras.deserialize(ResultType.class).fromBundle(arguments);
        presenter.setQuery(searchQuery);

        setupList(resultType);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(() -> reload());
        // Posting delays the first search until the refresh layout has been attached, rather than
        // running it inside onActivityCreated.
        mSwipeRefreshLayout.post(() -> applyFilter(resultType));

        mProgressLoadMore.getIndeterminateDrawable()
                .setColorFilter(
                        AppContext.getColor(R.color.primary),
                        PorterDuff.Mode.SRC_IN);
    }

    /**
     * Used for pull-to-refresh: it reruns the presenter's current query through setQuery, which
     * empties the list first.
     */
    private void reload() {
        String query = presenter.getQuery();
        setQuery(query);
    }

    private void applyFilter(ResultType resultType) {
        presenter.search(resultType, true);
    }

    private View bindViews(View view) {
        mListView = (ListView) ButterKnife.findById(view, R.id.lvContent);
        // The load-more footer must be added before setupList sets the adapter. It is not
        // selectable, so taps on it are not reported as item clicks.
        mListView.addFooterView(layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false), null, false);
        ButterKnife.bind(this, view);
        mProgressLoadMore.setVisibility(View.INVISIBLE);
        return view;
    }

    private void setupList(final ResultType resultType) {
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires on every scroll step; the presenter decides from the list's
                // position whether another page is due.
                presenter.loadMoreIfAtEnd(mListView, resultType);
            }
        });
    }

    @OnItemClick(R.id.lvContent)
    void onItemClick(final int position) {
        ResultItem item = adapter.getItem(position);
        // Each result type opens its own screen after the item is cast to the matching model
        // class; any other type does nothing.
        switch (item.getType()) {
            case QLUE:
                Post2 post2 = (Post2) item;
                FeedDetailAct.startWithFeedId(context, String.valueOf(post2.getId()));
                break;
            case PEOPLE:
                Friend friend = (Friend) item;
                ProfileActivity.start(context, friend.getUserId());
                break;
            case FORUM:
                ForumThread thread = (ForumThread) item;
                ForumDetailAct.start(context, thread.getId());
                break;
            case KELURAHAN:
                Community community = (Community) item;
                KelurahanAct.start(context, community);
                break;
        }
    }

    @Override
    public void showLoading(final boolean active, final int pagination) {
        // pagination picks the indicator: 0 drives both, 1 only the footer bar, 2 only the refresh
        // spinner, and any other value neither. For example, showLoading(true, 1) shows the footer
        // bar and leaves the spinner untouched.
        if (pagination == 0 || pagination == 1) {
            mProgressLoadMore.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
        if (pagination == 0 || pagination == 2)
            mSwipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void showError(final Exception e, final String status) {
        ToastHelper.show(R.string.error_connection);
    }

    public void showResults(final List<ResultItem> data, final Bundle params) {
        // Results are appended, not replaced, so earlier pages stay until setQuery clears the
        // adapter. The refresh spinner is stopped whatever page arrived.
        adapter.addItems(data, params);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Starts a fresh search: it clears the list, stores the query and searches again with the
     * result type from the arguments. SearchNewFragment's pager sends queries here.
     */
    public void setQuery(String query) {
        adapter.clearItems();
        presenter.setQuery(query);
        ResultType resultType = EnumExtras.deserialize(ResultType.class).fromBundle(getArguments());
        presenter.search(resultType, true);
    }

    public static SearchDetailFragment newInstance(String searchQuery, ResultType resultType) {
        Bundle args = new Bundle();
        args.putString("Arg.SearchQuery", searchQuery);
        // Written under the same keys that onActivityCreated and setQuery read back.
        EnumExtras.serialize(resultType).toBundle(args);
        SearchDetailFragment f = new SearchDetailFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Static entry points that let the listener classes reach the private search methods.
     */
    public static void applyFilterToFragment(SearchDetailFragment fragment, ResultType resultType) {
        fragment.applyFilter(resultType);
    }

    public static void reloadFragment(SearchDetailFragment fragment) {
        fragment.reload();
    }

}
