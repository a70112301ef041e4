/*
 * Shows a ranked list of kelurahan entries for the device location, either over all areas or, when
 * created with a parent entry, only within that entry's kecamatan. Once the activity exists, the
 * fragment builds its loader and adapter and subscribes to location updates. Each non-null
 * location is stored and triggers fetchRanking, whose callback replaces the adapter rows or shows
 * a connection error. Pull-to-refresh resets the pager and fetches with refresh true, the floating
 * button switches sortType and refetches, and tapping a row opens KelurahanAct for that entry.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.melnykov.fab.FloatingActionButton;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.ranking.RankingListAdapter;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.LocationSubscriber;
import unnamed.Paginator;
import unnamed.RankingApi;
import unnamed.RankingPage;
import unnamed.ValueUtils;

public class RankingKelurahanFragment extends BaseGMSFragment implements RankingPage {

    /**
     * Sort order sent with each request. The adapter's highlight mode is 0 when this is 0 and 1
     * for any other value.
     */
    private int sortType = 0;
    @Bind(R.id.lvContent)  ListView                mListView;
    @Bind(R.id.pbLoad)     ProgressBar             mProgressBar;
    @Bind(R.id.lyPtr)      SwipeRefreshLayout      mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)  TextView                txtNoData;
    @Bind(R.id.btnDone)    FloatingActionButton    btnShowReward;
    private Paginator       pager;
    private RankingApi      loader;
    private RankingListAdapter adapter;
    private ProgressBar loadMoreProgress;
    /**
     * Last location from the stream. It stays null until the first one arrives, and fetchRanking
     * sends no request while it is null.
     */
    private Location    location;
    /**
     * Parent entry read from the arguments. When present, its name limits the ranking to one
     * kecamatan; when null, the full kelurahan ranking is loaded.
     */
    private LeaderboardEntry kelurahan;

    public static RankingKelurahanFragment newInstance (LeaderboardEntry kelurahan) {
        // Storing the entry in the arguments lets onCreate read it back, including after the
        // system recreates the fragment.
        Bundle args = BundleUtil.toBundle(kelurahan);
        RankingKelurahanFragment fragment = new RankingKelurahanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static RankingKelurahanFragment newInstance () {
        return new RankingKelurahanFragment();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_kelurahan, container, false);
        // Binding has to come before setupFooter, which adds the footer to mListView.
        ButterKnife.bind(this, view);
        setupFooter();
        return view;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Only a bundle carrying a LeaderboardEntry sets kelurahan; the no-argument newInstance
        // leaves it null.
        if (BundleUtil.containsType(getArguments(), LeaderboardEntry.class))
            kelurahan = BundleUtil.getParcelable(getArguments(), LeaderboardEntry.class);
    }

    private void subscribeLocation () {
        // The location stream is tied to the fragment lifecycle, null values are filtered out, and
        // each remaining location is handed to LocationSubscriber.create(this).
        getApiClient().locationObservable()
                .compose(bindToLifecycle())
                .filter(RankingKelurahanFragment::isValidLocation)
                .subscribe(LocationSubscriber.create(this));
    }

    private static Boolean isValidLocation (Location value) {
        return value != null;
    }

    private void setLocation (Location value) {
        // Every emitted location is stored and starts a non-refresh fetch, so the ranking reloads
        // each time the location changes.
        this.location = value;
        fetchRanking(false);
    }

    private void setupFooter() {
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar)footer.findViewById(R.id.pbLoadMore);
        // INVISIBLE instead of GONE keeps the footer's height, so showing the spinner later does
        // not shift the list.
        loadMoreProgress.setVisibility(View.INVISIBLE);
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(context, R.color.primary), PorterDuff.Mode.SRC_IN);
        // The footer is added as not selectable, so tapping it does not reach
        // onItemKelurahanClick. It sits after the items and leaves their positions unchanged.
        mListView.addFooterView(footer, null, false);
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
        // Ties the floating button to the list's scrolling, so it hides and shows as the list
        // moves.
        btnShowReward.attachToListView(mListView);
        btnShowReward.setVisibility(View.VISIBLE);
        // Subscribing after the loader and adapter exist means the first location can fetch
        // straight away.
        subscribeLocation();
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshRanking);
    }

    private void refreshRanking() {
        pager.reset();
        fetchRanking(true);
    }

    public void setSortType (int value) {
        // Choosing the current value again does nothing. A new value empties the list, updates the
        // highlight and shows the main spinner before the refresh fetch.
        if (sortType != value) {
            sortType = value;
            adapter.clear();
            adapter.setHighlightMode(sortType == 0 ? 0 : 1);
            mProgressBar.setVisibility(View.VISIBLE);
            fetchRanking(true);
        }
    }

    private void fetchRanking(boolean refresh) {
        // Until a location has arrived, a pull or a sort change sends nothing: the spinners stop
        // and a connection error appears instead.
        if (location == null) {
            hideLoading();
            showMessage(R.string.error_connection);
        } else {
            // With a parent entry, the request is narrowed by its name. Both branches send the
            // same sort, refresh flag, coordinates and kind of callback.
            if (kelurahan != null) {
                loader.loadKelurahanByKecamatan(kelurahan.getNama(), refresh, sortType, location.getLatitude(),
                        location.getLongitude(), createCallback());
            } else {
                loader.loadKelurahanRanking(refresh, sortType, location.getLatitude(),
                        location.getLongitude(), createCallback());
            }
            // This is set right after the request starts, before any reply, and the callback may
            // show the text again when the result is empty.
            txtNoData.setVisibility(View.GONE);
        }
    }

    private EventHandler<List<LeaderboardEntry>> createCallback () {
        // A new handler is made for each request, and it forwards payload and info to
        // onRankingLoaded.
        return new EventHandler<List<LeaderboardEntry>>() {
            @Override
            public void handle (List<LeaderboardEntry> payload, Bundle info) {
                onRankingLoaded(payload, info);
            }
        };
    }

    /**
     * A null payload means failure. The isAdded check keeps showMessage from running after the
     * fragment has been detached. Each result replaces the rows already shown, and the no-data
     * text depends on the adapter's total count.
     */
    private void onRankingLoaded (List<LeaderboardEntry> value, Bundle info) {
        hideLoading();
        if (value != null) {
            adapter.clear();
            adapter.addItems(value);
            if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
            if (info != null && info.containsKey("ServiceCons.LoadFromCache"))
                mSwipeRefreshLayout.setRefreshing(false);
        } else if (isAdded()) showMessage(R.string.error_connection);
    }

    private void hideLoading() {
        // The no-data text is hidden here too, so onRankingLoaded decides afresh whether to show
        // it.
        txtNoData.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanClick (int position) {
        // getHeaderViewsCount is 0 for this list, so position maps straight to the adapter index.
        LeaderboardEntry item = adapter.getItem(position - mListView.getHeaderViewsCount());
        // KelurahanAct receives a Community built from the entry, with getNama as its name and
        // getCode as its district.
        Community v = new Community();
        v.setName(item.getNama());
        v.setDistrict(item.getCode());
        KelurahanAct.start(context, v);
    }

    @OnClick(R.id.btnDone)
    public void onSortClick () {
        // setSortType refetches only when the value from ValueUtils.ifNotEqual differs from the
        // current sortType.
        setSortType(ValueUtils.ifNotEqual(sortType, 0, 1));
    }

    // Static entry points used by the generated location and refresh listener classes.
    public static void setFragmentLocation (RankingKelurahanFragment fragment, Location value) {
        fragment.setLocation(value);
    }

    /**
     * Exposes the private null check so callers outside the class can filter locations the same
     * way.
     */
    public static Boolean checkLocation (Location value) {
        return isValidLocation(value);
    }

    public static void refreshFragment (RankingKelurahanFragment fragment) {
        fragment.refreshRanking();
    }
}
