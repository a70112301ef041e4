/*
 * Shows a business ranking list for places near the user's location, loaded through
 * RankingApi.loadBusinessRanking and drawn by RankingListAdapter. Tapping a row opens a detail
 * screen. onCreateView binds the views and adds a footer spinner. onActivityCreated then creates
 * the paginator, API client and adapter and subscribes to location updates, so loads run only once
 * these exist. A location update, a pull-to-refresh or a changed sort type calls loadRanking,
 * whose callback replaces the adapter contents and clears every loading indicator.
 */
package org.evriro.android.ui.fragments.ranking;

import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.ranking.RankingListAdapter;
import org.evriro.android.features.ranking.RankingDetailAct;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import android.support.v4.content.ContextCompat;
import unnamed.RankingApi;
import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.RankingPage;
import unnamed.Paginator;

public class RankingSwastaFragment extends BaseGMSFragment implements RankingPage {
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.lyContent)
    RelativeLayout mLyContent;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;

    private RankingApi requestService;
    private Paginator paginator;
    private RankingListAdapter adapter;
    /**
     * Last non-null location. loadRanking needs it and shows the connection error while it is
     * still null.
     */
    private Location location;
    private ProgressBar loadMoreProgress;
    /**
     * Starts at 1 and goes with every request. setSortType acts only on a different value, so a
     * first setSortType(1) does nothing.
     */
    private int rankingType = 1;

    public static RankingSwastaFragment newInstance() {
        return new RankingSwastaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState){
        View rootView = layoutInflater.inflate(R.layout.fragment_kelurahan, viewGroup, false);
        // Binding comes before setupListView, which adds the footer to mListView.
        ButterKnife.bind(this, rootView);

        setupListView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void connectLocation() {
        // Lifecycle-bound, so updates stop with the fragment. Null locations are dropped, and each
        // other one starts a non-forced load.
        getApiClient().observeLocation().compose(bindToLifecycle())
                .filter(RankingSwastaFragment::hasLocation)
                .subscribe(this::onLocationReceived);
    }

    private static Boolean hasLocation(Location location){
        return location != null;
    }
    /**
     * The load for a new location passes shouldClear as false; its result replaces the items shown.
     */
    private void onLocationReceived(Location location){
        this.location = location;
        loadRanking(false);
    }

    private void setupListView(){
        //Footer View
        View footerView  = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN);
        // The footer is added as unselectable, so tapping it never fires the item-click handler.
        mListView.addFooterView(footerView, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        paginator = Paginator.createDefault();
        requestService = new RankingApi(this.context);
        adapter = new RankingListAdapter(this.context, 2, 0, false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
        mLyContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Subscribed after the API client and adapter exist, because the first location loads at
        // once.
        connectLocation();

        //Swipe to Refresh
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadData);
    }

    private void reloadData() {
        // Paging state is reset before the forced reload, for both swipe-to-refresh and sort
        // changes.
        paginator.reset();
        loadRanking(true);
    }

    /**
     * The sorting chosen on the ranking screen; a changed type empties the list and reloads it
     * from the first page.
     */
    public void setSortType(int sortType) {
        if (rankingType != sortType) {
            rankingType = sortType;
            adapter.clearItems();
            mProgressBar.setVisibility(View.VISIBLE);
            // Goes through reloadData, so a sort change resets the paginator and forces the load
            // with shouldClear true.
            reloadData();
        }
    }

    private void loadRanking(boolean shouldClear){
        // No location means no request: the indicators stop and the connection error is shown.
        if(location == null){
            hideLoading();
            showMessage(R.string.error_connection);
        }else {
            requestService.loadBusinessRanking(shouldClear, rankingType, location.getLatitude(), location.getLongitude(), new EventHandler<List<LeaderboardEntry>>() {
                @Override
                public void handle(List<LeaderboardEntry> result, Bundle extras) {
                    // Called before the result is checked, so the spinners stop whether or not
                    // data arrived.
                    hideLoading();
                    if (result != null) {
                        // Rows are replaced rather than appended, so repeated replies never
                        // duplicate rows.
                        adapter.clearItems();
                        adapter.addItems(result);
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
     * Shared reset for the null-location path and the reply path.
     */
    private void hideLoading(){
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanClick(int position){
        // setupListView adds no header; subtracting the header count keeps the position matched to
        // the adapter index if one is present.
        int _position = position - mListView.getHeaderViewsCount();
        // The tapped adapter item itself is handed to the detail screen.
        RankingDetailAct.start(this.context, adapter.getItem(_position));
    }

    // Entry points for the location filter, location and refresh callbacks.
    public static Boolean checkLocation(Location location) {
        return hasLocation(location);
    }

    /**
     * Lets code outside the instance supply a location, with the same effect as the subscription;
     * refresh does what a swipe does.
     */
    public static void deliverLocation(RankingSwastaFragment fragment, Location location) {
        fragment.onLocationReceived(location);
    }

    public static void refresh(RankingSwastaFragment fragment) {
        fragment.reloadData();
    }
}
