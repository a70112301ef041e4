/*
 * Shows one community's posts for one category in a grid, loaded one page at a time. newInstance
 * stores the community and category in the arguments, and onCreate reads them back.
 * onActivityCreated wires up the paginator, pull-to-refresh, footer spinner and adapter, then
 * requests the first page. loadFeed asks KelurahanApi for the paginator's current page of 15 posts
 * and appends each non-empty result to the adapter. The paginator advances only on non-cache
 * responses that carry data. onScroll starts the next load when the grid's end comes into view,
 * and the static reload resets the paginator and loads again.
 */
package org.evriro.android.features.kelurahan;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.adapter.PostingAdapter;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AppContext;
import unnamed.Community;
import unnamed.EventHandler;
import unnamed.ToastHelper;
import unnamed.FontProvider;
import unnamed.KelurahanApi;
import unnamed.KelurahanFeedRefreshListener;
import unnamed.Paginator;
import unnamed.BundleUtil;
import unnamed.Post2;
import unnamed.ScrollCallback;

public class KelurahanFeedFragment extends BaseSupportFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * The community and category come from the arguments set in newInstance and are passed
     * unchanged to every page request.
     */
    private Community mKelurahan;
    private String mCategory;

    /**
     * Created lazily on the first loadFeed call and reused for every later page.
     */
    private KelurahanApi mFeedLoader;
    private PostingAdapter mAdapter;
    private ProgressBar mFooterProgressBar;
    /**
     * Tracks the page number to request and a loading flag that onScroll checks before it starts
     * another request.
     */
    private Paginator mPaginator;
    private ScrollCallback mScrollListener;

    @Bind(R.id.lvContent) HeaderGridView mGridView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;

    /**
     * The category key written here must match the key that onCreate reads back.
     */
    public static KelurahanFeedFragment newInstance(Community kelurahan, String category) {
        Bundle bun = BundleUtil.toBundle(kelurahan);
        bun.putString("KelurahanFeedFragment.Category", category);

        KelurahanFeedFragment fmnt = new KelurahanFeedFragment();
        fmnt.setArguments(bun);

        return fmnt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; getArguments() would have no bundle
        // for a fragment made with a bare constructor.
        mKelurahan = BundleUtil.getParcelable(getArguments(), Community.class);
        mCategory = getArguments().getString("KelurahanFeedFragment.Category");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the base class's inflater and is not attached to the
        // container, because the fragment manager adds it.
        View view = layoutInflater.inflate(R.layout.fragment_user_timeline, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A fresh paginator each time the activity is created, so loading starts again from its
        // default page.
        mPaginator = Paginator.createDefault();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(KelurahanFeedRefreshListener.create(this));

        // The load-more footer is added before the adapter is set, and its spinner starts hidden.
        addLoadMoreFooter();
        mProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.blue500), PorterDuff.Mode.SRC_IN);

        mAdapter = new PostingAdapter(context);

        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);

        // Requests the first page; the full-screen progress bar stays visible until the callback
        // hides it.
        loadFeed();
    }

    private void reloadFeed() {
        // Resetting first makes the next loadFeed request the starting page again instead of the
        // next one.
        mPaginator.reset();
        loadFeed();
    }

    private void addLoadMoreFooter() {
        View rootView = layoutInflater.inflate(R.layout.footer_list_load_more, mGridView, false);
        mFooterProgressBar = (ProgressBar) rootView.findViewById(R.id.pbLoadMore);
        mFooterProgressBar.setVisibility(View.INVISIBLE);
        mFooterProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);

        // Passing false for isSelectable keeps taps on the footer from counting as item clicks.
        mGridView.addFooterView(rootView, null, false);
    }

    private void loadFeed() {
        if (mFeedLoader == null) {
            mFeedLoader = new KelurahanApi(context);
        }

        // Hides the error and empty-state views before each request, so a new attempt clears an
        // earlier error or empty state.
        mPoppyErrorView.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);

        // The page size of 15 here matches the threshold in onScroll, which pages only once at
        // least one full page is in the adapter.
        mFeedLoader.listMyQlueDetails(mKelurahan, mCategory, mPaginator.getCurrentPage(), 15, new EventHandler<List<Post2>>() {
            @Override
            public void handle(List<Post2> data, Bundle extras) {
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                // There are three outcomes. A non-empty list is appended; an empty list with
                // nothing loaded yet shows the no-data text; a null list shows a connection-error
                // toast. An empty list when posts are already shown changes nothing.
                if (data != null && !data.isEmpty()) {
                    mAdapter.addItems(data, extras);
                } else if (data != null && mAdapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setTypeface(FontProvider.getTypeface(context));
                } else if (data == null) {
                    ToastHelper.show(R.string.error_connection);
                }

                // Responses whose extras carry the cache flag leave the footer spinner and the
                // page number as they are. A network response with posts moves the paginator
                // forward, so the next scroll-triggered load asks for the following page.
                if (extras == null || !extras.containsKey("ServiceCons.LoadFromCache")) {
                    mFooterProgressBar.setVisibility(View.INVISIBLE);

                    if (data != null && !data.isEmpty()) {
                        mPaginator.nextPage();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each header takes up a whole row of grid cells, so header count times column count is
        // subtracted. For example, with 1 header and 2 columns, grid position 5 becomes post index
        // 3.
        int feedPosition = position - (mGridView.getHeaderViewCount() * mGridView.getNumColumns());
        Intent intent = new Intent(getActivity(), FeedDetailAct.class);
        intent.putExtra("DetailFeed.Position", feedPosition);
        // The cast assumes getItems returns an ArrayList. The whole list plus the tapped index
        // lets the detail screen open at that post.
        intent.putParcelableArrayListExtra(Post2.class.getSimpleName(), (ArrayList<Post2>) mAdapter.getItems());
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The end counts as reached when the last visible index reaches the total, which includes
        // the footer. For example, with first item 10, 6 visible items and a total of 16, the
        // check 16 >= 16 triggers.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The loading flag stops repeated scroll callbacks from firing duplicate requests.
            // Requiring 15 items skips paging when the first page came back short.
            if (mAdapter.getCount() >= 15 && !mPaginator.isLoading()) {
                mFooterProgressBar.setVisibility(View.VISIBLE);
                mPaginator.startLoading();
                loadFeed();
            }
        }

        // The scroll event is forwarded to an optional callback, with 0 passed as the final
        // argument.
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
        }
    }


    /**
     * Static entry point that runs the private reload on the given fragment.
     */
    public static void reload(KelurahanFeedFragment fragment) {
        fragment.reloadFeed();
    }
}
