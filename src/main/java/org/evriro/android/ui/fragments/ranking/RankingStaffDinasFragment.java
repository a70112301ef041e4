/*
 * Shows a staff ranking list for places near the user's current location. The list is loaded
 * through RankingApi and drawn by RankingStaffAdapter. onCreateView binds the views and adds a
 * header spacer and a footer spinner. onActivityCreated then builds the paginator, API client and
 * adapter and subscribes to location updates; this order matters because every load reads the
 * adapter, the bound views and the last location. A non-null location, a pull-to-refresh or a sort
 * change calls loadRanking, whose callback replaces the adapter rows and clears the loading
 * indicators.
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
import org.evriro.android.adapter.ranking.RankingStaffAdapter;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import unnamed.ValueUtils;
import android.support.v4.content.ContextCompat;
import unnamed.RankingApi;
import unnamed.EventHandler;
import unnamed.StaffRanking;
import unnamed.RankingPage;
import unnamed.Paginator;

public class RankingStaffDinasFragment extends BaseGMSFragment implements RankingPage {
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    @Bind(R.id.btnDone)
    FloatingActionButton btnSort;

    private RankingApi requestService;
    private Paginator paginator;
    private RankingStaffAdapter adapter;
    /**
     * Last non-null location from the subscription. It stays null until the first one arrives, and
     * loadRanking sends no request while it is null.
     */
    private Location location;
    /**
     * Spinner inside the list footer, created in setupListViews. INVISIBLE rather than GONE keeps
     * the footer at its full height.
     */
    private ProgressBar loadMoreProgress;
    /**
     * Ranking type sent with every request. Only setSortType changes it.
     */
    private int rankingType = 0;

    public static RankingStaffDinasFragment newInstance() {
        return new RankingStaffDinasFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState){
        View rootView = layoutInflater.inflate(R.layout.fragment_kelurahan, viewGroup, false);
        // Binding must come first, because setupListViews uses mListView and mSwipeRefreshLayout.
        ButterKnife.bind(this, rootView);

        setupListViews();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void connectLocation() {
        // bindToLifecycle ends the subscription with the fragment, so later locations never reach
        // destroyed views. Null locations are dropped, and every remaining one starts a non-forced
        // load.
        getApiClient().observeLocation().compose(bindToLifecycle())
                   .filter(RankingStaffDinasFragment::hasLocation)
                   .subscribe(this::onLocationReceived);
    }

    private static Boolean hasLocation(Location location) {
        return location != null;
    }
    /**
     * The load for a new location may answer from the cache first (shouldClear is false).
     */
    private void onLocationReceived(Location location) {
        this.location = location;
        loadRanking(false);
    }

    private void setupListViews() {
        //Header View
        int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.friend_header_height);
        View headerView = new View(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, statusBarHeight));
        // Passing false makes the header unselectable, but it still counts in list positions,
        // which is why onItemClick subtracts the header count.
        mListView.addHeaderView(headerView, null, false);

        //Footer View
        View footerView  = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // SRC_IN tints the indeterminate drawable in the primary colour while keeping its shape.
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN);
        mListView.addFooterView(footerView, null, false);

        //Pull To Refresh
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, statusBarHeight);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        paginator = Paginator.createDefault();
        requestService = new RankingApi(this.context);
        // The adapter receives rankingType only here; later changes reach it only through
        // setSortMode in setSortType.
        adapter = new RankingStaffAdapter(this.context, rankingType);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);

        //Sort & Location
        btnSort.attachToListView(mListView);
        btnSort.setVisibility(View.VISIBLE);
        // Subscribed last, after requestService and adapter exist, since a location triggers
        // loadRanking at once.
        connectLocation();

        //Swipe to Refresh
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadData);
    }

    private void reloadData() {
        // The paginator is reset before a forced reload, so paging starts again from the
        // beginning.
        paginator.reset();
        loadRanking(true);
    }

    public void setSortType(int rt) {
        // Passing the current type does nothing, so repeated taps on the same value cause no
        // reload.
        if(rankingType != rt) {
            rankingType = rt;
            adapter.clearItems();
            // Any nonzero type maps to mode 1: rt 2 gives mode 1, rt 0 gives mode 0.
            adapter.setSortMode(rt == 0 ? 0 : 1);
            mProgressBar.setVisibility(View.VISIBLE);
            // This calls loadRanking directly rather than reloadData, so the paginator is not
            // reset on a sort change.
            loadRanking(true);
        }
    }

    private void loadRanking(boolean shouldClear) {
        // Without a location no request is sent: all indicators stop and the connection error
        // shows, as with a pull-to-refresh before the first location.
        if(location == null) {
            hideLoading();
            showMessage(R.string.error_connection);
        }else{
            requestService.loadStaffRanking(shouldClear, rankingType, location.getLatitude(), location.getLongitude(), new EventHandler<List<StaffRanking>>() {
                @Override
                public void handle(List<StaffRanking> result, Bundle extras) {
                    // Runs before the result is checked, so every spinner stops on success and
                    // failure alike.
                    hideLoading();
                    if (result != null) {
                        // Each reply (cache or network) is the whole top-25 list, so it replaces the rows.
                        adapter.clearItems();
                        adapter.addItems(result);
                        // A reply that leaves the adapter empty shows the no-data text.
                        if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
                        if (extras != null && extras.containsKey("ServiceCons.LoadFromCache")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else if (isAdded()) {
                        showMessage(R.string.error_connection);
                    }
                }
            });
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Shared reset for the null-location path and the reply path; it stops the empty text, the
     * initial spinner, the footer spinner and swipe refresh.
     */
    private void hideLoading(){
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(int position) {
        // The position counts the spacer header, so with one header, position 1 maps to adapter
        // index 0.
        int _position = position - mListView.getHeaderViewsCount();
        StaffRanking item = adapter.getItem(_position);
        ProfileActivity.start(this.context, item.getUserId());
    }

    @OnClick(R.id.btnDone) public void onSortClick(){
        // The value from ValueUtils.ifNotEqual goes to setSortType, which acts only when it
        // differs from rankingType.
        setSortType(ValueUtils.ifNotEqual(rankingType, 0, 1));
    }

    // Entry points for the location filter, location and refresh callbacks.
    public static Boolean checkLocation(Location location) {
        return hasLocation(location);
    }

    /**
     * deliverLocation stores the location and loads exactly as the subscription does; refresh
     * below does what a swipe does.
     */
    public static void deliverLocation(RankingStaffDinasFragment fragment, Location location) {
        fragment.onLocationReceived(location);
    }

    public static void refresh(RankingStaffDinasFragment fragment) {
        fragment.reloadData();
    }
}
