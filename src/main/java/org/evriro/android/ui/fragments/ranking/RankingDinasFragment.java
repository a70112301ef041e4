/*
 * Shows one ranking in a swipe-to-refresh list. onActivityCreated creates the adapter and
 * RankingApi, then subscribes to the API client's location stream. Each non-null location is
 * stored and triggers fetchRanking, which asks loadDinasRanking for entries at that position with
 * the current sort order and fills the adapter from the callback. Swipe refresh and setSortType
 * (including through the sort button) also end in fetchRanking, with refresh set to true.
 * hideLoading clears every spinner before a result or error is shown.
 */
package org.evriro.android.ui.fragments.ranking;

import android.graphics.PorterDuff;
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
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melnykov.fab.FloatingActionButton;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.ranking.RankingListAdapter;
import org.evriro.android.features.ranking.RankingDetailAct;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.Paginator;
import unnamed.RankingApi;
import unnamed.RankingLocationHandler;
import unnamed.RankingLocationMapper;
import unnamed.RankingPage;
import unnamed.RankingRefreshListener;
import unnamed.ValueUtils;

public class RankingDinasFragment extends BaseGMSFragment implements RankingPage {

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.btnDone) FloatingActionButton mBtnSort;

    /**
     * Spinner inside the list footer. It is created in setupListViews and set only to INVISIBLE
     * here, so the footer keeps its height.
     */
    private ProgressBar footerProgress;

    private RankingListAdapter adapter;
    private RankingApi service;

    /**
     * Sort order 0 gives adapter highlight mode 0; any other value gives mode 1.
     */
    private int sortOrder = 0;
    private Paginator paginator;
    /**
     * Stays null until the first location is delivered. While it is null, fetchRanking only clears
     * the loading indicators and shows a connection error.
     */
    private Location location;

    public static RankingDinasFragment newInstance() {
        return new RankingDinasFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own layoutInflater field, not the inflater argument. The false flag
        // leaves attaching the view to the fragment manager.
        View rootView = layoutInflater.inflate(R.layout.fragment_kelurahan, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because it adds the header and footer to the bound
        // mListView.
        setupListViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void loadRanking() {
        // compose(bindToLifecycle()) ends the subscription with the fragment's lifecycle. The
        // filter and the subscriber come from helper classes.
        getApiClient()
                .locationObservable()
                .compose(bindToLifecycle())
                .filter(RankingLocationMapper.instance())
                .subscribe(RankingLocationHandler.bind(this));
    }

    private static Boolean isLocationAvailable(Location location) {
        return location != null;
    }

    private void onLocationReceived(Location location) {
        this.location = location;
        fetchRanking(false);
    }

    private void setupListViews() {
        // One value sets both the blank header's height and the refresh spinner's end offset, so
        // the spinner settles just below the header.
        final int headerHeight = getResources().getDimensionPixelSize(R.dimen.friend_header_height);
        {
            View header = new View(context);
            header.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    headerHeight));
            // The header is not selectable, so clicks on it never reach onItemKelurahanClick, but
            // it still shifts every item position by one.
            mListView.addHeaderView(header, null, false);
        }
        {
            View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
            footerProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
            // SRC_IN tints the footer spinner in the primary color.
            footerProgress.getIndeterminateDrawable().setColorFilter(
                    getResources().getColor(R.color.primary),
                    PorterDuff.Mode.SRC_IN);
            footerProgress.setVisibility(View.INVISIBLE);
            mListView.addFooterView(footer, null, false);
        }

        mSwipeRefreshLayout.setProgressViewOffset(false, 0, headerHeight);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        paginator = Paginator.createDefault();
        service = new RankingApi(context);

        // The highlight mode uses the same mapping as setSortType: 0 for sortOrder 0, 1 otherwise.
        adapter = new RankingListAdapter(context, 0, sortOrder == 0 ? 0 : 1, true);

        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
        // The floating sort button follows the list's scrolling.
        mBtnSort.attachToListView(mListView);

        // Runs only after the adapter and service exist, since an incoming location calls
        // fetchRanking, which uses both.
        loadRanking();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(RankingRefreshListener.bind(this));
    }

    private void reloadData() {
        paginator.reset();
        this.fetchRanking(true);
    }

    public void setSortType(int order) {
        // Passing the current order does nothing, so no reload starts.
        if (sortOrder != order) {
            sortOrder = order;
            adapter.clearItems();
            adapter.setHighlightMode(order == 0 ? 0 : 1);
            adapter.notifyDataSetChanged();
            // The full-screen spinner stays visible until the callback runs hideLoading.
            mProgressBar.setVisibility(View.VISIBLE);
            fetchRanking(true);
        }
    }

    private void fetchRanking(boolean refresh) {
        // Without a location nothing is requested. The spinners are still cleared, so a swipe
        // refresh does not keep spinning.
        if (location == null) {
            hideLoading();
            showMessage(getString(R.string.error_connection));
        } else {
            service.loadDinasRanking(refresh, sortOrder, location.getLatitude(), location.getLongitude(), new EventHandler<List<LeaderboardEntry>>() {
                @Override
                public void handle(List<LeaderboardEntry> data, Bundle bundle) {
                    hideLoading();
                    // A null list means the load failed. The error is shown only while the
                    // fragment is attached, since getString needs its context.
                    if (data != null) {
                        // Copied into the adapter's own list: RankingApi gives a fixed-size list, which clearItems could not empty.
                        adapter.clear();
                        adapter.addItems(data);
                        // hideLoading has just hidden the no-data text, so only an empty result
                        // brings it back.
                        if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
                        if (bundle != null && bundle.containsKey("ServiceCons.LoadFromCache"))
                            mSwipeRefreshLayout.setRefreshing(false);
                    } else if (isAdded())
                        showMessage(getString(R.string.error_connection));
                }
            });
            // Hides the no-data text while the request is outstanding.
            txtNoData.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        footerProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanClick(int position) {
        // Subtracts the header rows; with the one blank header, list row 1 opens adapter item 0.
        RankingDetailAct.start(
                context,
                adapter.getItem(position - mListView.getHeaderViewsCount())
        );
    }

    /**
     * Goes through setSortType, so an unchanged value triggers no reload.
     */
    @OnClick(R.id.btnDone)
    public void onSortClick() {
        setSortType(
                ValueUtils.ifNotEqual(
                        sortOrder,
                        0,
                        1
                )
        );
    }

    // Entry points used by the location and refresh callbacks
    public static Boolean checkLocation(Location location) {
        // These static wrappers give outside callback classes access to the private filter,
        // location and reload methods.
        return isLocationAvailable(location);
    }

    public static void deliverLocation(RankingDinasFragment fragment, Location location) {
        fragment.onLocationReceived(location);
    }

    public static void reloadFragment(RankingDinasFragment fragment) {
        fragment.reloadData();
    }
}
