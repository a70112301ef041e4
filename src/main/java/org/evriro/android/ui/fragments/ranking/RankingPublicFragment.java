/*
 * Shows the public ranking in a list and opens a user's profile when a row is tapped. Once the
 * activity exists, it creates a pager starting at page 0 and the adapter. Pull-to-refresh and the
 * first fetch are set up only if AppPrefs holds a profile; otherwise the list stays empty.
 * fetchRanking asks the loader for 15 entries of the pager's current page. Its callback stops the
 * spinners and either replaces the rows or shows a toast on failure.
 */
package org.evriro.android.ui.fragments.ranking;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.adapter.ranking.RankingListAdapter;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.EventHandler;
import unnamed.LeaderboardEntry;
import unnamed.Paginator;
import unnamed.RankingApi;
import unnamed.ScrollDirectionListener;

public class RankingPublicFragment extends BaseSupportFragment implements View.OnClickListener {

    @Bind(R.id.lvContent)  ListView                mListView;
    @Bind(R.id.pbLoad)     ProgressBar             mProgressBar;
    @Bind(R.id.lyPtr)      SwipeRefreshLayout      mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)  TextView                txtNoData;
    /**
     * Created at page 0 and reset on each pull; fetchRanking sends its current page.
     */
    private Paginator          pager;
    /**
     * Created on the first fetch rather than in onActivityCreated.
     */
    private RankingApi         loader;
    private RankingListAdapter adapter;
    private ProgressBar loadMoreProgress;

    public static RankingPublicFragment newInstance () {
        return new RankingPublicFragment();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_public_ranking, container, false);
        ButterKnife.bind(this, view);
        setupFooter();
        setHasOptionsMenu(true);
        return view;
    }

    private void setupFooter() {
        // No header view is added in this fragment; the height only moves the refresh spinner's
        // end position down.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.friend_header_height);
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar)footer.findViewById(R.id.pbLoadMore);
        loadMoreProgress.getIndeterminateDrawable().setColorFilter(
                this.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        // INVISIBLE keeps the footer's height while the spinner is idle.
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mListView.addFooterView(footer, null, false);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, headerHeight);
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = Paginator.createFrom(0);
        adapter = new RankingListAdapter(context, 1, 0, false);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new ScrollDirectionListener() {
            @Override protected void onScrollUp() {}
            @Override protected void onScrollDown() {}
            @Override protected void onScrollStart() {}
        });

        // Without a stored profile, pull-to-refresh is not wired and nothing is fetched, so the
        // list stays empty.
        if (AppPrefs.getProfile() != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
            mSwipeRefreshLayout.setOnRefreshListener(this::refreshRanking);
            fetchRanking(false);
        }
    }

    private void refreshRanking() {
        pager.reset();
        fetchRanking(true);
    }

    private void fetchRanking (boolean refresh) {
        if (loader == null) loader = new RankingApi(context);
        // Requests 15 entries for the pager's current page, with refresh true only when the
        // request comes from a pull.
        loader.loadPublicRanking(refresh, pager.getCurrentPage(), 15, new EventHandler<List<LeaderboardEntry>>() {
            @Override public void handle (List<LeaderboardEntry> payload, Bundle info) {
                // Every reply, success or failure, first stops all three spinners and hides the
                // no-data text.
                txtNoData.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.INVISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                // A null payload counts as failure. The toast appears only while the fragment is
                // attached, because getString and the toast need its context.
                if (payload != null) {
                    // Each reply (cache, network or refresh) is the full list, so it replaces the rows.
                    adapter.clear();
                    adapter.addItems(payload);
                    // Shown only after the new rows are in, when the reply held no entries.
                    if (adapter.getCount() == 0) txtNoData.setVisibility(View.VISIBLE);
                    if (info != null && info.containsKey("ServiceCons.LoadFromCache"))
                        mSwipeRefreshLayout.setRefreshing(false);
                } else if (isAdded())
                    Toast.makeText(context, getString(R.string.error_empty_string), Toast.LENGTH_SHORT).show();
            }
        });
        // Hidden again as soon as the request is issued, before the reply.
        txtNoData.setVisibility(View.GONE);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemPublicRankingClick (int position) {
        // This list has no header views, so the subtraction is 0 and the position is the adapter
        // index.
        LeaderboardEntry v = adapter.getItem(position
                - mListView.getHeaderViewsCount());
        // The entry's code, converted to a string, is the id passed to ProfileActivity.
        ProfileActivity.start(context, String.valueOf(v.getCode()));
    }

    @Override public void onClick (View view) {}

    // Static entry point used by the generated refresh listener class.
    public static void refreshFragment(RankingPublicFragment fragment)
    {
        fragment.refreshRanking();
    }
}
