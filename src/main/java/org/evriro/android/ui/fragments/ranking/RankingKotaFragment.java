/*
 * Shows a ranked list of kota entries around the device location and opens the kecamatan ranking
 * of a tapped entry. After the activity is created, it builds the loader and adapter, subscribes
 * to location updates and sets up pull-to-refresh. Each non-null location is stored and starts
 * fetchRanking. The reply handler replaces the adapter rows or shows a connection error, and the
 * floating button switches sortType and refetches with refresh true. A blank header row pads the
 * top of the list, and the refresh spinner is offset by the same height.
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

import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.Paginator;
import unnamed.RankingApi;
import unnamed.RankingPage;
import unnamed.ValueUtils;

public class RankingKotaFragment extends BaseGMSFragment implements RankingPage {

    /**
     * Sort order sent with each request. A value of 0 gives highlight mode 0, and any other value
     * gives mode 1.
     */
    private int sortType = 0;
    @Bind(R.id.lvContent)  ListView                mListView;
    @Bind(R.id.pbLoad)     ProgressBar             mProgressBar;
    @Bind(R.id.lyPtr)      SwipeRefreshLayout      mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)  TextView                txtNoData;
    @Bind(R.id.btnDone)    FloatingActionButton    btnSort;
    private Paginator       pager;
    private RankingApi      loader;
    private RankingListAdapter adapter;
    private ProgressBar loadMoreProgress;
    /**
     * Null until the location stream first emits; fetchRanking needs it for the coordinates.
     */
    private Location    location;

    public static RankingKotaFragment newInstance () {
        return new RankingKotaFragment();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the layout of the kelurahan ranking, so the ids bound here match that layout.
        final View view = layoutInflater.inflate(R.layout.fragment_kelurahan, container, false);
        ButterKnife.bind(this, view);
        setupHeaderAndFooter();
        return view;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void subscribeLocation () {
        // Tied to the fragment lifecycle: null locations are dropped, and each remaining one goes
        // to setLocation.
        getApiClient().locationObservable()
                .compose(bindToLifecycle())
                .filter(RankingKotaFragment::isValidLocation)
                .subscribe(this::setLocation);
    }

    private static Boolean isValidLocation (Location value) {
        return value != null;
    }

    private void setLocation (Location value) {
        this.location = value;
        fetchRanking(false);
    }

    private void setupHeaderAndFooter() {
        // friend_header_height sizes both the blank header view and the refresh spinner offset,
        // which keeps the two aligned.
        int headerHeight = getResources()
                .getDimensionPixelSize(R.dimen.friend_header_height);
        View fakeHeader = new View(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, headerHeight);
        fakeHeader.setLayoutParams(params);
        // The header is not selectable, so taps on it never reach onItemKelurahanClick. It still
        // counts in getHeaderViewsCount and shifts every item's position by one.
        mListView.addHeaderView(fakeHeader, null, false);

        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar)footer.findViewById(R.id.pbLoadMore);
        // Kept INVISIBLE so the footer keeps its height while the spinner is hidden.
        loadMoreProgress.setVisibility(View.INVISIBLE);
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN);
        mListView.addFooterView(footer, null, false);

        // Moves the refresh spinner's end position down by headerHeight, so it appears below the
        // space the header takes.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, headerHeight);
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = Paginator.createDefault();
        loader = new RankingApi(context);
        adapter = new RankingListAdapter(context, 0, sortType == 0 ? 0 : 1, false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
        btnSort.attachToListView(mListView);
        btnSort.setVisibility(View.VISIBLE);
        // Subscribing only after the loader and adapter exist lets the first location fetch at
        // once.
        subscribeLocation();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshRanking);
    }

    private void refreshRanking () {
        pager.reset();
        fetchRanking(true);
    }

    public void setSortType (int value) {
        // Repeating the current value does nothing. A change clears the rows, switches the
        // highlight, shows the main spinner and forces a refresh fetch.
        if (sortType != value) {
            sortType = value;
            adapter.clear();
            adapter.setHighlightMode(sortType == 0 ? 0 : 1);
            mProgressBar.setVisibility(View.VISIBLE);
            fetchRanking(true);
        }
    }

    private void fetchRanking(boolean refresh) {
        // Without a location nothing is requested, the spinners stop and the connection error is shown.
        if (location == null) {
            hideLoading();
            showMessage(R.string.error_connection);
        } else {
            // The handler runs hideLoading first. It then replaces the rows with the payload, or
            // shows a connection error when the payload is null and the fragment is attached.
            loader.loadKotaRanking(refresh, sortType, location.getLatitude(),
                    location.getLongitude(), new EventHandler<List<LeaderboardEntry>>() {
                        @Override
                        public void handle(List<LeaderboardEntry> payload, Bundle info) {
                            hideLoading();
                            if (payload != null) {
                                adapter.clear();
                                adapter.addItems(payload);
                                // Checked after addItems, so the text shows only when the reply
                                // holds no entries.
                                if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
                                if (info != null && info.containsKey("ServiceCons.LoadFromCache"))
                                    mSwipeRefreshLayout.setRefreshing(false);
                            } else if (isAdded()) showMessage(R.string.error_connection);
                        }
                    });
            // Hidden as soon as the request is sent, before any reply arrives.
            txtNoData.setVisibility(View.GONE);
        }
    }

    private void hideLoading() {
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanClick (int position) {
        // The blank header is position 0, so tapping the first entry gives position 1 and adapter
        // index 1 - 1 = 0. That entry is passed to RankingAreaAct with the RAA.Kecamatan key.
        RankingAreaAct.start(context, "RAA.Kecamatan", adapter.getItem(position
                - mListView.getHeaderViewsCount()));
    }

    @OnClick(R.id.btnDone)
    public void onSortClick () {
        // The new value comes from ValueUtils.ifNotEqual(sortType, 0, 1), and setSortType acts
        // only if it differs.
        setSortType(ValueUtils.ifNotEqual(sortType, 0, 1));
    }

    // Static entry points used by the generated location and refresh listener classes.
    public static Boolean checkLocation (Location value) {
        return isValidLocation(value);
    }

    public static void setFragmentLocation (RankingKotaFragment fragment, Location value) {
        fragment.setLocation(value);
    }

    public static void refreshFragment (RankingKotaFragment fragment) {
        fragment.refreshRanking();
    }
}
