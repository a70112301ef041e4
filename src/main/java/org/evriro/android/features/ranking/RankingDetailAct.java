/*
 * Shows a paged list of activity items for one leaderboard entry, fetched ten at a time from one
 * of three RankingApi calls chosen by which mode key the starting intent carries. onCreate reads
 * the entry and mode, builds the list with a load-more footer and requests the first page.
 * Scrolling to the bottom goes through loadMoreIfNeeded, which marks the Paginator as loading and
 * requests the next page. Each response passes through finishLoading, then advances the page if
 * non-empty and appends to the adapter. Tapping a row opens its feed detail, and the button opens
 * a map of the loaded items.
 */
package org.evriro.android.features.ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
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
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.ui.activities.MapsAct;

import unnamed.ActionBarHelper;
import unnamed.AppContext;
import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import unnamed.BundleUtil;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import unnamed.Paginator;
import unnamed.DateTimeFormatUtils;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.RankingApi;
import unnamed.ActivityItem;
import unnamed.LeaderboardEntry;
import unnamed.ToastHelper2;

public class RankingDetailAct extends BaseActivity2 implements AbsListView.OnScrollListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.txtNoData)
    TextView mTxtNoData;
    @Bind(R.id.btnSubmit)
    FloatingActionButton mFloatingActionButton;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * The entry passed in the intent: public mode fetches by its code, the other modes by its
     * nama, which is also the toolbar title.
     */
    private LeaderboardEntry ranking;
    private RankingAdapter adapter;

    /**
     * Spinner inside the list footer, shown only while a later page loads; the first load relies
     * on mProgressBar instead.
     */
    private ProgressBar footerProgressBar;

    /**
     * Holds the page to request next and a loading flag; it starts at page 0 and is replaced in
     * finishLoading after a failed request.
     */
    private Paginator paginator;

    /**
     * Created on the first load and reused for every later page.
     */
    private RankingApi rankingLoader;

    private boolean isPublicRanking;
    private boolean isKelurahanRanking;
    private boolean isDinasRanking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kelurahan_detail);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        // The intent must carry extras with this entry, as the three static starters below ensure;
        // with no extras Bundle the getParcelable call fails, and a missing entry fails when the
        // title is set.
        ranking = extras.getParcelable("RankingDetail.Ranking");
        // Only the presence of each key matters, not its value. The fetch in loadRankingPage checks
        // public first, then kelurahan, then dinas, so the first matching flag wins.
        isPublicRanking = BundleUtil.containsKey(extras, "PublicDetail.PublicRanking");
        isKelurahanRanking = BundleUtil.containsKey(extras, "KelurahanDetail.KelurahanRanking");
        isDinasRanking = BundleUtil.containsKey(extras, "DinasDetail.DinasRanking");

        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, ranking.getNama());
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        addFooter();
        paginator = Paginator.createFrom(0);
        mFloatingActionButton.attachToListView(mListView);

        mProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.blue500), PorterDuff.Mode.SRC_IN);
        adapter = new RankingAdapter(this);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);

        // Load-more on scroll is wired only when a mode is known. Without one, loadRankingPage would
        // issue no request.
        if (isPublicRanking || isKelurahanRanking || isDinasRanking) {
            mListView.setOnScrollListener(this);
        }
        // Requests page 0 at once; finishLoading hides mProgressBar when the response arrives,
        // whether it succeeded or not.
        loadRankingPage();
    }

    private void addFooter() {
        View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
        // Passing false as isSelectable keeps the footer from reporting item clicks, so
        // onItemReportClick only gets positions of real items.
        mListView.addFooterView(footer, null, false);

        footerProgressBar = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        footerProgressBar.setVisibility(View.INVISIBLE);
        footerProgressBar.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow finishes the activity, and the item is still passed on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSubmit)
    public void onClickMap() {
        // Hands every item loaded so far to the map screen, not only the visible rows.
        MapsAct.start(this, adapter.getItems(), null, true);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemReportClick(int position) {
        // With no header views, the list position equals the adapter index used here.
        FeedDetailAct.startWithFeedId(this, String.valueOf(adapter.getItem(position).getId()));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // onScroll fires many times while scrolling; its arguments are ignored and
        // loadMoreIfNeeded reads the list state itself.
        loadMoreIfNeeded();
    }

    private void loadMoreIfNeeded() {
        int totalItemCount = mListView.getCount();
        // The list count includes the footer. Example: with 10 items the count is 11, and once the
        // footer at position 10 is visible lastVisibleItem becomes 11, which meets the total and
        // allows a load.
        int lastVisibleItem = (mListView.getCount() > 0) ? mListView.getLastVisiblePosition() + 1 : 0;

        // The adapter must hold at least ten items, one full page, so a first page of 7 never
        // triggers more loads; the loading flag stops repeated onScroll calls from sending
        // overlapping requests.
        if (lastVisibleItem >= totalItemCount && adapter.getCount() >= 10 && !paginator.isLoading()) {
            footerProgressBar.setVisibility(View.VISIBLE);
            paginator.startLoading();
            loadRankingPage();
        }
    }

    private void loadRankingPage() {
        if (rankingLoader == null) {
            rankingLoader = new RankingApi(this);
        }

        // All three branches ask for the paginator's current page with a page size of 10, matching
        // the threshold in loadMoreIfNeeded; they differ only in the API call and in using code or
        // nama as the key.
        if (isPublicRanking) {
            rankingLoader.loadUserRankDetail(ranking.getCode(), paginator.getCurrentPage(), 10, new Callback<List<ActivityItem>>() {
                @Override
                public void handle(List<ActivityItem> rankingDetails, Bundle data) {
                    // finishLoading runs first so both spinners are hidden even on failure. A null
                    // list means the request failed: a toast is shown and the page is not
                    // advanced. A non-empty list moves to the next page before the items are
                    // appended.
                    finishLoading(rankingDetails);
                    if (rankingDetails == null) {
                        ToastHelper2.show(RankingDetailAct.this, getString(R.string.error_connection));
                        return;
                    }
                    if (!rankingDetails.isEmpty()) {
                        paginator.nextPage();
                    }
                    adapter.addItems(rankingDetails, data);
                }
            });
        } else if (isKelurahanRanking) {
            // Kelurahan mode fetches by nama and handles the response the same way as the public
            // branch.
            rankingLoader.loadRankDetailV2(ranking.getNama(), paginator.getCurrentPage(), 10, new Callback<List<ActivityItem>>() {
                @Override
                public void handle(List<ActivityItem> rankingDetails, Bundle data) {
                    finishLoading(rankingDetails);
                    if (rankingDetails == null) {
                        ToastHelper2.show(RankingDetailAct.this, getString(R.string.error_connection));
                        return;
                    }
                    if (!rankingDetails.isEmpty()) {
                        paginator.nextPage();
                    }
                    adapter.addItems(rankingDetails, data);
                }
            });
        } else if (isDinasRanking) {
            // Dinas mode fetches by nama through loadDinasDetail, with the same response handling.
            rankingLoader.loadDinasDetail(ranking.getNama(), paginator.getCurrentPage(), 10, new Callback<List<ActivityItem>>() {
                @Override
                public void handle(List<ActivityItem> rankingDetails, Bundle data) {
                    finishLoading(rankingDetails);
                    if (rankingDetails == null) {
                        ToastHelper2.show(RankingDetailAct.this, getString(R.string.error_connection));
                        return;
                    }
                    if (!rankingDetails.isEmpty()) {
                        paginator.nextPage();
                    }
                    adapter.addItems(rankingDetails, data);
                }
            });
        }
    }

    private void finishLoading(List<ActivityItem> result) {
        mProgressBar.setVisibility(View.GONE);
        footerProgressBar.setVisibility(View.INVISIBLE);
        // After a failed request a fresh paginator at the same page clears the loading flag, so a later scroll retries.
        // An empty page keeps it set: that is the end of the list.
        if (result == null) {
            // Example: if page 2 fails, the new paginator still points at page 2 with loading
            // cleared, so the next scroll to the bottom asks for page 2 again.
            paginator = Paginator.createFrom(paginator.getCurrentPage());
        }
    }

    /**
     * Starts the screen in kelurahan mode, so pages are fetched with loadRankDetailV2 by the
     * entry's nama.
     */
    public static void openKelurahanRanking(Context context, LeaderboardEntry ranking) {
        Intent i = new Intent(context, RankingDetailAct.class);
        i.putExtra("RankingDetail.Ranking", ranking);
        i.putExtra("KelurahanDetail.KelurahanRanking", true);
        context.startActivity(i);
    }

    /** Starts the detail screen in public mode. */
    public static void start(Context context, LeaderboardEntry ranking) {
        Intent i = new Intent(context, RankingDetailAct.class);
        i.putExtra("RankingDetail.Ranking", ranking);
        i.putExtra("PublicDetail.PublicRanking", true);
        context.startActivity(i);
    }

    /**
     * Starts the screen in dinas mode, so pages are fetched with loadDinasDetail by the entry's
     * nama.
     */
    public static void openDinasRanking(Context context, LeaderboardEntry ranking) {
        Intent i = new Intent(context, RankingDetailAct.class);
        i.putExtra("RankingDetail.Ranking", ranking);
        i.putExtra("DinasDetail.DinasRanking", true);
        context.startActivity(i);
    }

    /**
     * Renders each loaded ActivityItem as one row, reusing recycled row views through their
     * holders.
     */
    class RankingAdapter extends BaseListAdapter<ActivityItem> {

        private int[] indicatorColors;

        public RankingAdapter(Context context) {
            super(context);
            indicatorColors = new int[3];
            indicatorColors[0] = ContextCompat.getColor(this.context, R.color.indicator_red);
            indicatorColors[1] = ContextCompat.getColor(this.context, R.color.indicator_yellow);
            indicatorColors[2] = ContextCompat.getColor(this.context, R.color.indicator_green);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KelurahanDetailViewHolder holder;
            // A new row gets a holder that stores itself as the view's tag; a recycled row reads
            // that holder back instead of searching for its views again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_kelurahan_detail, parent, false);
                holder = new KelurahanDetailViewHolder(convertView);
            } else {
                holder = (KelurahanDetailViewHolder) convertView.getTag();
            }

            ActivityItem item = items.get(position);
            // A non-empty title is shown as is; otherwise the description is used. Example: a
            // 25-character description shows its first 20 characters plus "...", while one of 20
            // or fewer is shown whole.
            if (!(item.getTitle().isEmpty())) {
                holder.mTxtTitle.setText(item.getTitle());
            } else {
                if (item.getDescription().length() > 20) {
                    holder.mTxtTitle.setText(item.getDescription().substring(0, 20).concat("..."));
                } else {
                    holder.mTxtTitle.setText(item.getDescription());
                }
            }
            holder.mTxtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, Long.valueOf(item.getTimeStamp())));
            holder.mTxtCaption.setText(item.getProgress());
            holder.mTxtTitle.setTypeface(FontProvider.getTypeface(context));
            ImageLoader.loadThumbnail(context, item.getIcon(), holder.mImgContent);
            holder.mTxtCaption.setTextColor(ContextCompat.getColor(context, R.color.blue500));
            return convertView;
        }
    }

    /**
     * Holds one row's views; its constructor binds them and sets itself as the row's tag, which
     * getView relies on for recycled rows.
     */
    static class KelurahanDetailViewHolder {
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;
        @Bind(R.id.txtTimeStamp)
        TextView mTxtTimeStamp;
        @Bind(R.id.txtCaption)
        TextView mTxtCaption;
        @Bind(R.id.imgContent)
        ImageView mImgContent;

        KelurahanDetailViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
