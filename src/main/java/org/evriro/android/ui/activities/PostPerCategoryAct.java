/*
 * Shows a paged list of posts in one category near the user. onCreate reads the category post and
 * a flag from the intent extras, sets the title, adds a loading footer and starts a request. Each
 * request asks the location manager for a location, and loadPosts then searches for 25 posts per
 * page of that category around it. Scrolling near the end loads the next page through the shared
 * Paginator, and pull-to-refresh resets it. Results from a detail screen update the matching list
 * item in place.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.adapter.HomeListAdapter;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.Callback;
import unnamed.Paginator;
import unnamed.ListEndChecker;
import unnamed.LocationActivity;
import unnamed.LocationHelper;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.SearchService;
import unnamed.Post2;
import unnamed.PostPerCategoryLocation;
import unnamed.PostPerCategoryRefresh;
import unnamed.ToastHelper2;

/**
 * Screen listing the posts of one category.
 */
public class PostPerCategoryAct extends LocationActivity
        implements AbsListView.OnScrollListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.lyContent)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    private ProgressBar loadMoreProgress;
    private HomeListAdapter adapter;
    private Paginator paginator = Paginator.createDefault();
    private SearchService loader;
    /**
     * Read from the GovBuss extra, this flag picks the title rule and which icon field names the
     * category in loadPosts.
     */
    Boolean govBussFlag;
    private Post2 post;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_post_per_category);
            ButterKnife.bind(this);

            setupToolbar(mToolbar);
            toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

            Bundle extras = getIntent().getExtras();
            post = BundleUtil.getParcelable(extras, Post2.class);
            // The intent must carry extras, as start provides; without the GovBuss key, getBoolean
            // returns false.
            govBussFlag = extras.getBoolean("GovBuss");
            assert post != null;
            if (govBussFlag) {
                // Compares the first eight characters of the labels with the first eight of a
                // fixed file name; labels shorter than eight characters make substring throw.
                ActionBarHelper.setTitleBlue(this, post.getLabels().substring(0,8).equals("ic_1lois.png"
                        .substring(0,8))
                        ? R.string.live_report_short
                        : R.string.review_social_short);

            } else {
                // Uses the second tag, so the post needs at least two tags on this path.
                ActionBarHelper.setTitleBlue(this, post.getTags().get(1));
            }
            setupViews();

            adapter = new HomeListAdapter(this,true,govBussFlag);
            mListView.setAdapter(adapter);
            mListView.setOnScrollListener(this);

            requestPosts();
            locationManager.start(this);
        }

        private void setupViews() {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
            mSwipeRefreshLayout.setOnRefreshListener(PostPerCategoryRefresh.create(this));

            // instantiate list footer
            View footerView = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
            loadMoreProgress = (ProgressBar) footerView.findViewById(R.id.pbLoadMore);
            loadMoreProgress.setVisibility(View.INVISIBLE);
            // The footer is added as not selectable, so it is not treated as a post item.
            mListView.addFooterView(footerView, null, false);
        }

        private void reload() {
            // Resetting first makes the next search ask for the first page again.
            paginator.reset();
            requestPosts();
        }

        private void requestPosts() {
            if (loader == null) {
                loader = new SearchService(this);
            }
            locationManager.requestLocation(PostPerCategoryLocation.create(this));
        }

        private void loadPosts(Location location) {
            // With no location nothing is searched. The user is prompted instead, and the loading
            // views stay as they are.
            if (location == null) {
                locationManager.getDialogHelper().showLocationPrompt();
                return;
            }

            String postCategory = "";
            if (govBussFlag) {
                postCategory = ToastHelper2.toCategoryParam(post.getIcon());
            } else {
                postCategory = ToastHelper2.toCategoryParam(post.getIcon2());
            }
            // Page size is fixed at 25. The page number comes from the paginator, which advances
            // only after fresh results.
            loader.searchLabels(location, paginator.getCurrentPage(), 25, postCategory, new Callback<List<Post2>>() {
                @Override
                public void handle(List<Post2> fetchedPosts, Bundle opt) {
                    // Every reply, failed or not, clears the spinner, refresh state, footer
                    // progress and no-data text before the result is handled.
                    hideLoadingViews();
                    if (fetchedPosts == null) {
                        ToastHelper2.showToast(PostPerCategoryAct.this, R.string.error_connection);
                    } else if (fetchedPosts.isEmpty()) {
                        // An empty page marks the list exhausted. The no-data text appears only if
                        // nothing was loaded before.
                        paginator.setExhausted(true);
                        if (adapter.isEmpty()) {
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.addItems(fetchedPosts, opt);
                        // Cached results are shown but do not advance the page, so the next
                        // request asks for the same page again.
                        if (BundleUtil.isNotFromCache(opt)) {
                            paginator.nextPage();
                        }
                    }
                }
            });
        }

        private void hideLoadingViews() {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            txtNoData.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the footer's height, so the list does not jump when
            // loading ends.
            loadMoreProgress.setVisibility(View.INVISIBLE);
        }

        @OnItemClick(R.id.lvContent)
        public void onPostItemClick(final int position) {
            FeedDetailAct.start(this, position, adapter.getItems());
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // This runs on every scroll callback; ListEndChecker decides whether a new page is
            // due.
            loadMoreIfNeeded();
        }

        private void loadMoreIfNeeded() {
            if (ListEndChecker.shouldLoadNextPage(mListView, paginator)) {
                // The footer spinner is shown here and hidden again by hideLoadingViews when the
                // reply arrives.
                loadMoreProgress.setVisibility(View.VISIBLE);
                paginator.startLoading();
                requestPosts();
            }
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 911 carries an updated progress, and 912 carries updated kecamatan and
        // kelurahan values. Either is matched to a list item by id.
        if (resultCode == RESULT_OK
                 && ( requestCode == 911 || requestCode == 912)) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey(Post2.class.getSimpleName())) {
                Post2 feedBack = extras.getParcelable(Post2.class.getSimpleName());
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    assert feedBack != null;
                    if (adapter.getItems().get(i).getId() == feedBack.getId()) {
                        if (requestCode == 911) {
                            adapter.getItems().get(i).setProgress(feedBack.getProgress());
                        } else {
                            adapter.getItems().get(i).setKecamatan(feedBack.getKecamatan());
                            adapter.getItems().get(i).setKelurahan(feedBack.getKelurahan());
                        }
                        // The loop stops at the first item with the same id, and the list is
                        // redrawn even when no item matched.
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static void start(Context sender, Post2 post, boolean isAwaitingResult) {
        Intent intent = new Intent(sender, PostPerCategoryAct.class)
                .putExtra(Post2.class.getSimpleName(), post)
                .putExtra("GovBuss",isAwaitingResult);
        sender.startActivity(intent);
    }

    /**
     * These static forwarders let code outside the class reach the private loadPosts and reload.
     */
    public static void loadPostsOf(PostPerCategoryAct act, Location location) {
        act.loadPosts(location);
    }

    public static void reloadOf(PostPerCategoryAct act) {
        act.reload();
    }
}
