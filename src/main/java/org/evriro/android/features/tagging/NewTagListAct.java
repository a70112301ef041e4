/*
 * Shows a paged list of posts found for one hashtag, with pull-to-refresh and loading of further
 * pages as the list end is reached. onCreate binds the views, reads the hashtag and requests the
 * first page; later pages come from onScroll through loadMoreIfNeeded, and a refresh resets the
 * Paginator before asking again. Every answer goes through the callback in ensureLoader, which
 * hides the progress indicators, appends posts to the HomeListAdapter and advances the pager.
 */
package org.evriro.android.features.tagging;

import android.content.Intent;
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
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

import android.support.v4.content.ContextCompat;
import unnamed.BundleUtil;
import unnamed.Callback;
import unnamed.SearchService;
import unnamed.Post2;
import unnamed.ForumThread;
import unnamed.LocationActivity;
import unnamed.ActionBarHelper;
import unnamed.ListEndChecker;
import unnamed.Paginator;
import unnamed.ToastHelper2;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class NewTagListAct extends LocationActivity implements AbsListView.OnScrollListener {

  @Bind(R.id.toolbar) Toolbar mToolbar;
  @Bind(R.id.lvContent) ListView mListView;

  @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
  @Bind(R.id.txtNoData) TextView mTxtNoData;
  @Bind(R.id.errorView) ErrorView mErrorView;
  @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;
  @Bind(R.id.pbLoad) ProgressBar mProgressBar;

  /**
   * Spinner inside the list footer, shown only while a further page loads.
   */
  private ProgressBar loadMoreProgress;

  private HomeListAdapter adapter;

  /**
   * Holds the current page and the loading and exhausted state, shared by ensureLoader, reload and
   * the end-of-list check.
   */
  private Paginator pager = Paginator.createDefault();
  private String hashTag;
  private SearchService loader;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_taglist);
    ButterKnife.bind(this);
    setupViews();

    adapter = new HomeListAdapter(this, true, true);
    mListView.setAdapter(adapter);
    mListView.setOnScrollListener(this);
    ensureLoader();
  }

  private void setupViews() {
    // SwipeRefreshLayout
    mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        reload();
      }
    });

    // Added as a non-selectable footer, so taps on the spinner row are not delivered as item
    // clicks.
    View footer = getLayoutInflater().inflate(R.layout.footer_list_load_more, mListView, false);
    loadMoreProgress = (ProgressBar)footer.findViewById(R.id.pbLoadMore);
    loadMoreProgress.setVisibility(View.INVISIBLE);
    mListView.addFooterView(footer, null, false);

    mErrorView.hide();
    mPoppyErrorView.setShown(false);
    // The launching intent must carry extras holding this key; getExtras() returns null otherwise
    // and this line throws.
    hashTag = getIntent().getExtras().getString("TagListAct.HashTag");
    ActionBarHelper.setTitleBlue(this, hashTag);
    setupToolbar(mToolbar);
    getSupportActionBar().setElevation(0);
    toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
    toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
  }

  private void reload() {
    pager.reset();
    ensureLoader();
  }

  /**
   * The loader is created once and reused. Every call hides the error view and requests the
   * pager's current page of posts for the hashtag, 25 at a time.
   */
  private void ensureLoader() {
    mErrorView.hide();
    if (loader == null) {
      loader = new SearchService(this);
    }
    // Sends the device location, page index, page size and hashtag; the callback below handles the
    // answer.
    loader.searchLabels(locationManager.getLocation(), pager.getCurrentPage(), 25, hashTag, new Callback<List<Post2>>() {
      @Override public void handle(List<Post2> posts, Bundle opt) {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mTxtNoData.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // A null list means the request failed: only a toast is shown and the pager is not
        // advanced.
        if (posts == null) {
          ToastHelper2.showToast(NewTagListAct.this, R.string.error_connection);
        } else if (posts.isEmpty()) {
          pager.setExhausted(true);
          if (adapter.isEmpty()) {
            mTxtNoData.setVisibility(View.VISIBLE);
          }
        } else {
          adapter.addItems(posts, opt);
          // Cached answers are shown but do not advance the page, so the next request asks for the
          // same page.
          if (BundleUtil.isNotFromCache(opt)) {
            pager.nextPage();
          }
        }
      }
    });
  }

  @OnItemClick(R.id.lvContent)
  public void onPostItemClick(int position) {
    // List positions count header views, so these are subtracted to index the adapter; type 0
    // opens FeedDetailAct with the post, every other type opens the forum detail.
    Post2 post = adapter.getItem(position - mListView.getHeaderViewsCount());
    switch (post.getType2()) {
      case 0:
        final Intent intent = new Intent(NewTagListAct.this, FeedDetailAct.class);
        intent.putExtra("DetailFeed.Feed", post);
        startActivity(intent);
        break;

      default:
        ForumDetailAct.startFromItem(this, post);
        break;
    }
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  /**
   * Runs on every scroll callback; ListEndChecker decides from the list and the pager whether the
   * next page is due.
   */
  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    loadMoreIfNeeded();
  }

  private void loadMoreIfNeeded() {
    if (ListEndChecker.shouldLoadNextPage(mListView, pager)) {
      loadMoreProgress.setVisibility(View.VISIBLE);
      pager.startLoading();
      ensureLoader();
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // Request code 324: takes the post at the returned position, ignoring positions past the
        // end, and only when its id equals the thread id copies the thread's comment count into
        // the post's like count and redraws.
        case 324:
          Bundle b = data.getExtras();
          ForumThread forumThread = b.getParcelable(ForumThread.class.getSimpleName());
          int extraPosition = b.getInt("ForumDetailAct.ExtraPosition");
          // This early return also skips super.onActivityResult.
          if(adapter.getItems().size() <= extraPosition)
            return;

          Post2 item = adapter.getItems().get(extraPosition);
          if(forumThread.getId().equals(String.valueOf(item.getId()))) {
            adapter.getItems().get(extraPosition).setCountLike(forumThread.getCommentCount());
            adapter.notifyDataSetChanged();
          }
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
