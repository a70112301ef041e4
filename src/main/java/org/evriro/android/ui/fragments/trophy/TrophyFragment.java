/*
 * Shows a paged two-column grid of trophy entries, either for one user or for a kelurahan, with
 * pull-to-refresh and load-more on scroll. The factory method that creates the fragment decides,
 * through its arguments, which query onCreate selects. onViewCreated builds the grid, footer,
 * adapter and refresh listener, then fetches the first page. Each fetch calls RankTrophyService
 * with the Paginator's current page and a page size of 25. The callback hides the indicators,
 * advances the page when results arrived and appends them to the adapter.
 */
package org.evriro.android.ui.fragments.trophy;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;

import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.Paginator;
import unnamed.RankTrophyService;
import unnamed.RefreshListenerFactory;
import unnamed.ScreenUtils;
import unnamed.ScrollCallback;
import unnamed.ToastHelper2;
import unnamed.TrophyUser;

public class TrophyFragment extends BaseSupportFragment implements AbsListView.OnScrollListener {
    /**
     * These strings are only Bundle keys shared by the factory methods and onCreate.
     */
    private static final String ARG_KELURAHAN_ID = "UserTimelineAct.KelID";
    private static final String ARG_KELURAHAN_NAME = "UserTimelineAct.District";
    private static final String ARG_USER_ID = "UserTimelineAct.UserID";
    @Bind(R.id.gridview)
    HeaderGridView mGridView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView mTxtNoData;
    private TrophyAdapter adapter;
    private int columnWidth;
    private String kelurahanId;
    private String kelurahanName;
    private ScrollCallback scrollListener;
    private String userId;
    private RankTrophyService dataLoader;
    private Paginator paginator;
    private ProgressBar loadMoreProgress;

    /**
     * Kelurahan mode: no user id is stored, so usesKelQuery is true whenever kelurahanId is
     * non-null.
     */
    public static TrophyFragment newInstance(String kelurahanId, String kelurahanName) {
        final Bundle args = new Bundle();
        args.putString(ARG_KELURAHAN_ID, kelurahanId);
        args.putString(ARG_KELURAHAN_NAME, kelurahanName);

        TrophyFragment tf = new TrophyFragment();
        tf.setArguments(args);
        return tf;
    }

    public static TrophyFragment newInstanceForUser(String userId) {
        final Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);

        TrophyFragment tf = new TrophyFragment();
        tf.setArguments(args);
        return tf;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // determine whether we show trophies for a user or for the kelurahan
        if (getArguments().containsKey(ARG_USER_ID)) {
            userId = getArguments().getString(ARG_USER_ID);
        } else {
            kelurahanId = getArguments().getString(ARG_KELURAHAN_ID);
            kelurahanName = getArguments().getString(ARG_KELURAHAN_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.fragment_user_throphy, viewGroup, false);
        // The bound fields must be filled here because onViewCreated uses them right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Half the screen width gives two columns; a 1080 px wide screen gives 540, and getView
        // then sizes each cell 540 by 570.
        columnWidth = ScreenUtils.getScreenSize().x / 2;
        // A fresh paginator per created view means a rebuilt view starts again at the default
        // page.
        paginator = Paginator.createDefault();

        // This sets loadMoreProgress, which hideLoadingIndicators dereferences, so it must run
        // before the first loadTrophies.
        addLoadMoreFooter();
        adapter = new TrophyAdapter(context);
        mGridView.setAdapter(adapter);
        mGridView.setOnScrollListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(RefreshListenerFactory.createRefreshListener(this));

        loadTrophies();
    }

    /**
     * Back to the default page before fetching, so a refresh starts from the beginning;
     * refreshFragment is the outside entry point.
     */
    private void refreshData() {
        paginator.reset();
        loadTrophies();
    }

    // add a footer view with progress view, that is shown when the list is
    // scrolled to the bottom and more items are being loaded
    private void addLoadMoreFooter() {
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mGridView, false);
        loadMoreProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mGridView.addHeaderView(footer);
    }

    private void loadTrophies() {
        // Created once and reused for every later page and refresh.
        if (dataLoader == null) {
            dataLoader = new RankTrophyService(context);
        }

        EventHandler<List<TrophyUser>> callback = new EventHandler<List<TrophyUser>>() {
            @Override
            public void handle(List<TrophyUser> result, Bundle data) {

                // hide progress
                hideLoadingIndicators();

                // on API error
                if (result == null) {
                    ToastHelper2.showToast(context, R.string.error_connection);
                    return;
                }

                /* API call successful -> */

                // increment the current page for the next call
                if (!result.isEmpty()) {
                    paginator.nextPage();
                }
                adapter.addItems(result, data);

                // hideLoadingIndicators has just hidden this text, so it shows only when a
                // successful response leaves the adapter with no items at all.
                if (adapter.getCount() == 0) {
                    mTxtNoData.setVisibility(View.VISIBLE);
                }
            }
        };

        // The page size 25 matches the onScroll threshold, so load-more starts only after at least
        // one full page is present.
        if (usesKelQuery()) {
            dataLoader.fetchKelurahanTrophyRank(paginator.getCurrentPage(), 25, kelurahanId, kelurahanName, callback);
        } else {
            dataLoader.fetchTrophyRank(paginator.getCurrentPage(), 25, userId, callback);
        }

    }

    private void hideLoadingIndicators() {
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressBar.setVisibility(View.GONE);
        mTxtNoData.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the footer's space, so the grid does not jump when
        // loading starts.
        loadMoreProgress.setVisibility(View.INVISIBLE);
    }

    // implements OnScrollListener

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // nothing to do here
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // check whether end of list is reached and whether more items have to be loaded
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && adapter.getCount() >= 25 && !paginator.isLoading()) {

            loadMoreProgress.setVisibility(View.VISIBLE);
            // start loading next batch
            paginator.startLoading();
            loadTrophies();
        }

        // notify the scroll callback, if one is set
        if (scrollListener != null) {
            scrollListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
        }
    }

    /**
     * User mode takes precedence; the kelurahan query runs only without a user id and with a
     * kelurahan id present.
     */
    private boolean usesKelQuery() {
        return userId == null && kelurahanId != null;
    }

    public static void refreshFragment(TrophyFragment fragment) {
        fragment.refreshData();
    }

    /**
     * Caches a cell's bound views on the cell itself, so recycled cells are not bound again.
     */
    static class ViewHolder {
        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.txtTitle)
        TextView txtPoint;
        @Bind(R.id.txtCaption)
        TextView txtDate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag lets fromView find this holder when the same view comes back as convertView.
            view.setTag(this);

            // The typeface is applied once per new cell, not on every getView call.
            txtPoint.setTypeface(FontProvider.getTypeface(view.getContext()));
        }

        public static ViewHolder fromView(View view) {
            return view.getTag() != null ? (ViewHolder) view.getTag() : new ViewHolder(view);
        }
    }

    class TrophyAdapter extends BaseListAdapter<TrophyUser> {

        public TrophyAdapter(Context context) {
            super(context, false);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views already carry their layout params and tagged holder, so only new
            // views are inflated and sized.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.list_item_trophy, parent, false);
                // fix width and height of the grid item
                convertView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth + 30));
            }

            TrophyUser item = items.get(position);
            ViewHolder holder = ViewHolder.fromView(convertView);
            // A trophy worth 120 points shows as "120 Points".
            holder.txtPoint.setText(String.format("%s Points", item.getPoints()));
            holder.txtDate.setText(item.getDate());
            ImageLoader.loadThumbnail(context, item.getImageUrl(), holder.imgContent);
            return convertView;
        }
    }
}
