/*
 * Shows one user's posts as a paged grid. newInstance stores the user id in the arguments, and
 * onCreate reads it back. onActivityCreated sets up swipe-to-refresh, a footer spinner and the
 * adapter, then loads the first page. loadPosts asks UserApi for the current page of 15 posts,
 * appends the results, and shows the empty or error state. It advances the Paginator only for
 * non-empty results that were not served from cache. onScroll starts the next page when the end of
 * the list is reached, and refresh resets to the first page.
 */
package org.evriro.android.ui.fragments.profile;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.adapter.PostingAdapter;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.HeaderGridView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.ScrollCallback;
import unnamed.ToastHelper;
import unnamed.UserApi;
import unnamed.UserTimelineRefreshListener;

public class UserTimelineFragment extends BaseSupportFragment implements AbsListView.OnScrollListener {

  /**
   * The same key string is read back in onCreate, so the two must stay identical.
   */
  public static UserTimelineFragment newInstance(String userId) {
    Bundle arg = new Bundle();
    arg.putString("UserTimelineAct.UserID", userId);

    final UserTimelineFragment fragment = new UserTimelineFragment();
    fragment.setArguments(arg);

    return fragment;
  }

  @Bind(R.id.lvContent)
  HeaderGridView mGridView;

  @Bind(R.id.pbLoad)
  ProgressBar mProgressBar;

  @Bind(R.id.lyPtr)
  SwipeRefreshLayout mSwipeRefreshLayout;

  @Bind(R.id.txtNoData)
  TextView txtNoData;

  @Bind(R.id.poppyErrorView)
  PoppyErrorView mPoppyErrorView;

  private ScrollCallback scrollListener;
  private PostingAdapter adapter;
  private UserApi userService;
  /**
   * Created at page 0 in onActivityCreated, reset by reload, advanced by loadPosts after a
   * non-empty network result, and marked as loading by onScroll to stop repeated requests.
   */
  private Paginator pageTracker;
  private ProgressBar footerProgressBar;
  private String userId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments is only set by newInstance, so the fragment must be created through it.
    userId = getArguments().getString("UserTimelineAct.UserID");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View root = layoutInflater.inflate(R.layout.fragment_user_timeline, container, false);
    ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    pageTracker = Paginator.createFrom(0);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
    mSwipeRefreshLayout.setOnRefreshListener(UserTimelineRefreshListener.bind(this));

    // The footer is inflated against the grid without being attached to it. Its spinner starts
    // invisible and is shown only while a further page loads.
    View footerContainer = layoutInflater.inflate(R.layout.footer_list_load_more, mGridView, false);
    footerProgressBar = (ProgressBar) footerContainer.findViewById(R.id.pbLoadMore);
    footerProgressBar.setVisibility(View.INVISIBLE);

    mGridView.addFooterView(footerContainer, null, false);

    adapter = new PostingAdapter(context);
    mGridView.setAdapter(adapter);
    mGridView.setOnScrollListener(this);
    loadPosts();
  }

  /**
   * Goes back to the first page, but existing adapter items are not cleared here, so the new
   * results go through addItems like any other page.
   */
  private void reload() {
    pageTracker.reset();
    loadPosts();
  }

  /**
   * The page size of 15 here must match the 15-item threshold in onScroll.
   */
  private void loadPosts() {
    if (userService == null) {
      userService = new UserApi(context);
    }
    mPoppyErrorView.setVisibility(View.GONE);
    txtNoData.setVisibility(View.GONE);

    userService.fetchUserPosts(userId,
        pageTracker.getCurrentPage(), 15, new EventHandler<List<Post2>>() {
          @Override
          public void handle(List<Post2> response, Bundle extra) {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);

            // There are four outcomes. A non-empty result is appended. An empty result with an
            // empty adapter shows the no-data text. An empty result with items already present
            // only hides the spinners. A null result shows a connection error toast.
            if (response != null && !response.isEmpty()) {
              adapter.addItems(response, extra);
            } else if (response != null &&
                adapter.getCount() == 0) {
              txtNoData.setVisibility(View.VISIBLE);
              txtNoData.setTypeface(FontProvider.getTypeface(context));
            } else if (response == null) {
              ToastHelper.show(org.evriro.android.R.string.error_connection);
            }
            // Results served from cache don't advance the page
            if (extra == null || !extra.containsKey("ServiceCons.LoadFromCache")) {
              // For a cached result the footer spinner stays as it was until a network result
              // arrives. For example, a network response of 15 posts on page 0 hides the footer
              // and moves the tracker to page 1.
              footerProgressBar.setVisibility(View.INVISIBLE);
              if (response != null && !response.isEmpty()) {
                pageTracker.nextPage();
              }
            }
          }
        });
  }

  @OnItemClick(R.id.lvContent)
  public void onItemPostingClick(int position) {
    // The click position and the adapter's full item list are passed on unchanged.
    FeedDetailAct.start(context, position, adapter.getItems());
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int
      firstVisibleItem, int
      visibleItemCount, int totalItemCount) {
    // Load the next page once the end of the list is reached
    if ((firstVisibleItem + visibleItemCount) >= totalItemCount && adapter.getCount() >= 15 && !pageTracker.isLoading()) {
      // For example, with first item 10, 6 visible and 16 in total, 10 + 6 >= 16 triggers a load.
      // The adapter must hold at least 15 posts, so a short first page never asks for more. The
      // isLoading check matters because onScroll fires on every scroll step.
      footerProgressBar.setVisibility(View.VISIBLE);
      pageTracker.startLoading();
      loadPosts();
    }
    if (scrollListener != null) {
      scrollListener.onScrollChanged(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
    }
  }

  /**
   * A static entry point that reloads the given fragment from its first page.
   */
  public static void refresh(UserTimelineFragment fragment) {
    fragment.reload();
  }
}
