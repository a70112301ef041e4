/*
 * Shows a ranking in a swipe-to-refresh list, either for everything or narrowed to one area passed
 * in the arguments. onCreate reads that optional LeaderboardEntry. onActivityCreated then sets up
 * the adapter and RankingApi and subscribes to the location stream, and each non-null location
 * triggers fetchRanking. With an area, fetchRanking calls loadKecamatanByKota using the area's
 * name; otherwise it calls loadKecamatanRanking. Both requests end in onRankingLoaded, which fills
 * the adapter. Tapping a row opens RankingAreaAct for that entry.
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
import org.evriro.android.features.ranking.RankingAreaAct;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import unnamed.BundleUtil;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.Paginator;
import unnamed.RankingApi;
import unnamed.RankingPage;
import unnamed.ValueUtils;

public class RankingKecamatanFragment extends BaseGMSFragment implements RankingPage {

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.btnDone) FloatingActionButton btnSort;

    private ProgressBar footerProgress;

    private RankingListAdapter adapter;
    private RankingApi service;

    private int sortOrder = 0;
    private Paginator paginator;
    private Location location;
    /**
     * Set only when arguments carry a LeaderboardEntry, as newInstanceForArea provides. It selects
     * the narrowed request and removes the blank header.
     */
    private LeaderboardEntry area;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_kelurahan, container, false);
        ButterKnife.bind(this, rootView);
        setupListViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Read in onCreate, which runs before onCreateView, because setupListViews checks area
        // when building the list.
        if (BundleUtil.containsType(getArguments(),
                LeaderboardEntry.class)) {
            area = BundleUtil.getParcelable(getArguments(),
                    LeaderboardEntry.class);
        }
    }

    private void loadRanking() {
        // The subscription ends with the lifecycle, and the filter drops null locations, so
        // onLocationReceived always gets a position.
        getApiClient().locationObservable()
                .compose(bindToLifecycle())
                .filter(RankingKecamatanFragment::isLocationAvailable)
                .subscribe(this::onLocationReceived);
    }

    private static Boolean isLocationAvailable(Location location) {
        return location != null;
    }

    private void onLocationReceived(Location location) {
        this.location = location;
        fetchRanking(false);
    }

    private void setupListViews() {
        final int headerHeight = getResources().getDimensionPixelSize(R.dimen.friend_header_height);

        // Only the unfiltered list gets the blank header. With an area set, the header count is 0
        // and list rows match adapter positions.
        if (area == null) {
            View header = new View(context);
            header.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    headerHeight));
            mListView.addHeaderView(header, null, false);
        }

        {
            View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
            footerProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
            footerProgress.setVisibility(View.INVISIBLE);
            footerProgress.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(context, R.color.primary),
                    PorterDuff.Mode.SRC_IN);
            mListView.addFooterView(footer, null, false);
        }

        // The spinner offset uses headerHeight even when no header was added.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, headerHeight);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        paginator = Paginator.createDefault();
        service = new RankingApi(context);

        // The last argument is false here, unlike on the other ranking page. Highlight mode is 0
        // for sortOrder 0 and 1 otherwise.
        adapter = new RankingListAdapter(context, 0,
                sortOrder == 0 ? 0 : 1, false);

        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);

        btnSort.attachToListView(mListView);
        // The sort button is shown explicitly after it is tied to the list's scrolling.
        btnSort.setVisibility(View.VISIBLE);

        loadRanking();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // A swipe resets the paginator and reloads with refresh set to true.
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadData);
    }

    private void reloadData() {
        paginator.reset();
        this.fetchRanking(true);
    }

    public void setSortType(int order) {
        // An unchanged order skips clearing and reloading.
        if (sortOrder != order) {
            sortOrder = order;
            adapter.clearItems();
            adapter.setHighlightMode(order == 0 ? 0 : 1);
            mProgressBar.setVisibility(View.VISIBLE);
            fetchRanking(true);
        }
    }

    private void fetchRanking(boolean refresh) {
        // With no location yet, no request is made. The spinners are cleared and a connection
        // error is shown instead.
        if (location == null) {
            hideLoading();
            showMessage(R.string.error_connection);
        } else {
            // With an area, the request is narrowed by the value of that entry's getNama.
            if (area != null)
                service.loadKecamatanByKota(area.getNama(), refresh, sortOrder,
                        location.getLatitude(), location.getLongitude(),
                        createCallback());
            else
                service.loadKecamatanRanking(refresh, sortOrder,
                        location.getLatitude(), location.getLongitude(),
                        createCallback());
            // Hides the no-data text while the request is outstanding.
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fresh handler for each request; it only forwards to onRankingLoaded.
     */
    private EventHandler<List<LeaderboardEntry>> createCallback() {
        return new EventHandler<List<LeaderboardEntry>>() {
            @Override
            public void handle(List<LeaderboardEntry> data, Bundle bundle) {
                onRankingLoaded(data, bundle);
            }
        };
    }

    private void onRankingLoaded(List<LeaderboardEntry> data, Bundle bundle) {

        // Spinners are cleared before the data is checked, so a failed load never leaves them
        // running.
        hideLoading();

        // A null list means failure. The error is shown only while the fragment is attached.
        if (data != null) {
            // Copied into the adapter's own list: RankingApi gives a fixed-size list, which clearItems could not empty.
            adapter.clear();
            adapter.addItems(data);
            // hideLoading just hid the no-data text, so only an empty result shows it again.
            if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
            if (bundle != null && bundle.containsKey("ServiceCons.LoadFromCache"))
                mSwipeRefreshLayout.setRefreshing(false);
        } else if (isAdded())
            showMessage(R.string.error_connection);
    }

    private void hideLoading() {
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        footerProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKecamatanClick(int position) {
        // Passes the fixed key RAA.Kelurahan and the tapped entry. The header count subtracted is
        // 1 for the unfiltered list and 0 with an area.
        RankingAreaAct
                .start(context,
                        "RAA.Kelurahan",
                        adapter.getItem(position - mListView.getHeaderViewsCount()));
    }

    @OnClick(R.id.btnDone)
    public void onSortClick() {
        setSortType(ValueUtils.ifNotEqual(sortOrder,
                0,
                1));
    }

    public static RankingKecamatanFragment newInstanceForArea(LeaderboardEntry area) {
        // The area travels in the arguments so onCreate can read it back, and it is restored when
        // the fragment is re-created.
        Bundle args = BundleUtil.toBundle(area);
        RankingKecamatanFragment frag = new RankingKecamatanFragment();
        frag.setArguments(args);
        return frag;
    }

    public static RankingKecamatanFragment newInstance() {
        return new RankingKecamatanFragment();
    }

    // Entry points used by the location and refresh callbacks
    public static Boolean checkLocation(Location location) {
        // These static wrappers let outside callback classes reach the private filter, reload and
        // location methods.
        return isLocationAvailable(location);
    }

    public static void reloadFragment(RankingKecamatanFragment fragment) {
        fragment.reloadData();
    }

    public static void deliverLocation(RankingKecamatanFragment fragment, Location location) {
        fragment.onLocationReceived(location);
    }
}
