/*
 * Shows paged search results for a fixed label near the user's location in a swipe-refreshable
 * list. Each load first asks the presenter for a location through a listener built for this
 * fragment. The static onLocation forwards that location to searchAt, which calls SearchService
 * and adds each non-empty page to the adapter. Swipe-to-refresh comes back through onRefresh,
 * which resets the Paginator before loading again. Scrolling calls ListEndChecker and may load the
 * next page. Paginator is the shared state: it holds the current page, loading and exhausted flags
 * across these calls.
 */
package org.evriro.android.features.search;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.adapter.HomeListAdapter;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BundleUtil;
import unnamed.EventHandler;
import unnamed.FeedViewState;
import unnamed.ListEndChecker;
import unnamed.LocationHelper;
import unnamed.LocationDialogHelper;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.SearchContentLocationListener;
import unnamed.SearchContentRefreshListener;
import unnamed.SearchService;

public class SearchContentFragment extends BaseSupportFragment implements AbsListView.OnScrollListener {

	@Bind(R.id.lvContent)
	ListView mListView;

	@Bind(R.id.pbLoad)
	ProgressBar mProgressBar;

	@Bind(R.id.lyContent)
	SwipeRefreshLayout mSwipeRefreshLayout;

	@Bind(R.id.txtNoData)
	TextView txtNoData;

    private ProgressBar footerProgress;

    private HomeListAdapter adapter;

    private Paginator paging = Paginator.createDefault();

    protected FeedViewState presenter;

    private SearchService loader;

    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        // The presenter carries the location dialog helper that getRequest returns when no
        // location is available.
        presenter = FeedViewState.create().withDialogHelper(LocationDialogHelper.getInstance(getActivity()));
    }

    protected LocationDialogHelper getRequest() {
        return presenter.getDialogHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach and detach follow onStart and onStop, so the presenter only holds this fragment
        // while it is started.
        if (presenter != null)
            presenter.attach(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.detach(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // inflates with the base fragment's inflater, the parameter is only used for the footer
        View view = this.layoutInflater.inflate(R.layout.fragment_search_content, viewGroup, false);
		ButterKnife.bind(this, view);

        setupFooter(layoutInflater);

        adapter = new HomeListAdapter(this, true);
        mListView.setAdapter(adapter);
		mListView.setOnScrollListener(this);
		// The first load starts as soon as the views exist, before the user scrolls or refreshes.
		loadContent();

        LocationHelper helper = LocationHelper.createSingleUpdate(getActivity());
        helper.isLocationAvailable();

		return view;
	}

	private void setupFooter(LayoutInflater layoutInflater) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(SearchContentRefreshListener.create(this));

        //// add footer when request more data
        View footerView = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
        footerProgress.setVisibility(View.INVISIBLE);
        // Passing false keeps the footer from being selectable; it is INVISIBLE rather than GONE,
        // so its space stays at the end of the list.
        mListView.addFooterView(footerView, null, false);
    }


    private void refresh() {
        // Resetting first makes the following load ask for the first page again.
        paging.reset();
        loadContent();
    }

    private void loadContent() {
        // The loader is created only once and reused for later pages and refreshes.
        if(loader == null)
            loader = new SearchService(getActivity());
        presenter.requestLocation(SearchContentLocationListener.create(this));
    }

    private void searchAt(Location location) {
        if (location == null) {
            // A null location shows a suggestion dialog instead of searching; the loading
            // indicators stay as they were.
            getRequest().showLocationSuggestion();
        } else {
            // Requests the current page with 25 items per page; the label string is fixed.
            loader.searchLabels(location, paging.getCurrentPage(), 25, "sampah", new EventHandler<List<Post2>>() {
                @Override
                public void handle(List<Post2> result, Bundle metadata) {
                    // Indicators are cleared, and txtNoData hidden, before the result is checked,
                    // so only an empty first page shows the no-data text again.
                    hideLoading();

                    if (result != null) {
                        if (result.isEmpty()) {
                            // An empty page marks the paginator exhausted, which ListEndChecker
                            // can use to stop further loads.
                            paging.setExhausted(true);
                            if (adapter.isEmpty())
                                txtNoData.setVisibility(View.VISIBLE);
                            return;
                        }

                        adapter.addItems(result, metadata);
                        // The page number moves on only when the metadata passes isNotFromCache,
                        // so a cached response does not skip the page still due from the server.
                        if (BundleUtil.isNotFromCache(metadata))
                            paging.nextPage();
                    }
                }
            });
        }
    }

    private void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        txtNoData.setVisibility(View.GONE);
        footerProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called on every scroll event; ListEndChecker decides whether this event should start a
        // load.
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        if (ListEndChecker.shouldLoadNextPage(mListView, paging)) {
            footerProgress.setVisibility(View.VISIBLE);
            // Marked as loading before the request so that later scroll events while it runs can
            // be turned down.
            paging.startLoading();

            loadContent();
        }
    }

    public static void onLocation(SearchContentFragment target, Location location) {
        target.searchAt(location);
    }

    public static void onRefresh(SearchContentFragment target) {
        target.refresh();
    }

}
