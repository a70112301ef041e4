/*
 * Shows a paged grid of posts for one community and category, and loads them only after a device
 * location arrives. onActivityCreated reads the arguments, builds the paginator, adapter and
 * footer, then requests a location; the first non-null location starts loadPois. Pull-to-refresh
 * resets the paginator and reloads. Scrolling to the end of a full list fetches the next page
 * while the footer spinner shows. Results are appended to the adapter, and a tap opens the detail
 * screen with the whole item list and the tapped index.
 */
package org.evriro.android.ui.fragments.poi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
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
import org.evriro.android.features.poi.adapter.PoiAdapter;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;
import org.evriro.android.widgets.HeaderGridView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AppContext;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.Community;
import unnamed.KelurahanApi;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.PoiListRefreshListener;
import unnamed.PoiLocationListener;
import unnamed.ToastHelper;

public class NewPoiListFragment extends BaseGMSFragment
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent)
    HeaderGridView mGridView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    @Bind(R.id.poppyErrorView)
    PoppyErrorView mPoppyErrorView;

    /**
     * Spinner inside the grid footer, shown only while a scroll-triggered page load is pending.
     */
    private ProgressBar footerProgressBar;

    private PoiAdapter poiAdapter;
    private Paginator paginator;
    private KelurahanApi poiLoader;

    private Community kelurahan;
    private String category;
    /**
     * First non-null location received; once it is set, later locations are ignored.
     */
    private Location lastLocation;

    /**
     * The arguments are stored under fixed keys that onActivityCreated reads back, so the two must
     * change together.
     */
    public static NewPoiListFragment newInstance(Community kelurahan, String category) {
        Bundle args = new Bundle();
        args.putParcelable("POIListFragment.Kelurahan", kelurahan);
        args.putString("KelurahanFeedFragment.Category", category);

        NewPoiListFragment fragment = new NewPoiListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_user_timeline, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        kelurahan = (Community) getArguments().getParcelable("POIListFragment.Kelurahan");
        category = getArguments().getString("KelurahanFeedFragment.Category");

        paginator = Paginator.createDefault();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(PoiListRefreshListener.bind(this));

        addLoadMoreFooter();

        mProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.blue500), PorterDuff.Mode.SRC_IN);

        poiAdapter = new PoiAdapter(context);
        mGridView.setAdapter(poiAdapter);

        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);

        // No page is requested here; loading starts only from onLocationReceived.
        getApiClient().requestLocation(PoiLocationListener.bind(this));
    }

    private void refreshList() {
        // Only the page position is reset; the adapter keeps its items and loadPois appends to
        // them.
        paginator.reset();
        loadPois();
    }

    private void onLocationReceived(Location lastLocation) {
        // A null location is skipped and the first real one triggers a load. A second real one is
        // ignored because this.lastLocation is already set.
        if (lastLocation != null && this.lastLocation == null) {
            this.lastLocation = lastLocation;
            loadPois();
        }
    }

    private void addLoadMoreFooter() {
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mGridView, false);

        footerProgressBar = (ProgressBar)footer.findViewById(R.id.pbLoadMore);
        footerProgressBar.setVisibility(View.INVISIBLE);
        footerProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);

        // Passing false makes the footer non-selectable, so taps on it are not handled as item
        // clicks.
        mGridView.addFooterView(footer, null, false);
    }

    private void loadPois() {
        // The API client is created on the first load and reused after that.
        if (poiLoader == null) {
            poiLoader = new KelurahanApi(context);
        }

        mPoppyErrorView.setVisibility(View.GONE);

        // Requests 15 items for the current page; this size matches the full-page threshold in
        // onScroll.
        poiLoader.listMyQlueDetails(kelurahan, category, paginator.getCurrentPage(), 15, new EventHandler<List<Post2>>() {
            @Override
            public void handle(List<Post2> list, Bundle addInfo) {
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                // Three outcomes: items are appended; an empty list with an empty adapter shows
                // the no-data text; a null list means failure and shows a connection error toast.
                // An empty list after earlier pages changes nothing.
                if (list != null && !list.isEmpty()) {
                    poiAdapter.addItems(list, addInfo);
                } else if (null != list && poiAdapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                    txtNoData.setTypeface(FontProvider.getTypeface(context));
                } else if (list == null) {
                    ToastHelper.show(R.string.error_connection);
                }
                // Results flagged as loaded from cache leave the footer and page number unchanged.
                // Otherwise the footer hides, and the page advances only when items arrived, so an
                // empty page is requested again next time.
                if (addInfo == null || !addInfo.containsKey("ServiceCons.LoadFromCache")) {
                    footerProgressBar.setVisibility(View.INVISIBLE);
                    if (list != null && !list.isEmpty()) {
                        paginator.nextPage();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each header is subtracted as getNumColumns() positions. With 1 header and 2 columns,
        // position 5 maps to item 3.
        int realPosition = position - (mGridView.getHeaderViewCount() * mGridView.getNumColumns());
        Intent intent = new Intent(getActivity(), FeedDetailAct.class);
        intent.putExtra("DetailFeed.Position", realPosition);
        intent.putParcelableArrayListExtra(Post2.class.getSimpleName(), (ArrayList<Post2>)poiAdapter.getItems());
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible position reaches the total, for example 10 first plus 6
        // visible >= 16 total. It also requires at least one full page of 15 in the adapter and no
        // load marked as running.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && poiAdapter.getCount() >= 15 // at least one full page has been loaded
                && !paginator.isLoading()) {
            footerProgressBar.setVisibility(View.VISIBLE);
            paginator.startLoading();
            loadPois();
        }
    }

    /**
     * These static entry points let outside listeners reach the private location and refresh
     * handlers.
     */
    public static void deliverLocation(NewPoiListFragment fragment, Location lastLocation) {
        fragment.onLocationReceived(lastLocation);
    }

    public static void refreshFragment(NewPoiListFragment fragment) {
        fragment.refreshList();
    }
}
