/*
 * Drives the feed detail view. restoreState picks the post from the saved Bundle. loadFeed fetches
 * full details and then loads the comments. The other actions (bookmark, like, delete, reorder)
 * call PostApi and push each result to the view. Every callback reads or writes the shared feed
 * field, so restoreState or showFeed must run before any method that calls feed.getId(). showAll
 * records the comment order chosen by toggleOrder and is applied again on each comment reload.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

public class FeedDetailPresenter extends LifecyclePresenter<ItemListView> {
  private final PostApi repository;

  /**
   * Null until restoreState or showFeed sets it; loadFeed replaces it with the fetched post.
   */
  private Post2 feed;

  /**
   * True means comments are shown in the order the API returned them. toggleOrder flips it each
   * time it reverses the list.
   */
  private boolean showAll = true;

  /**
   * Set only by the id branch of restoreState; otherwise it keeps its current value, false by
   * default.
   */
  private boolean fromMaps;

  public FeedDetailPresenter(PostApi repository) {
    this.repository = repository;
  }

  public void restoreState(Bundle savedState) {
    // An id-only state builds a stub Post2 that holds just the id and leaves rendering to
    // loadFeed. For example, the string "42" becomes id 42L. A non-numeric string makes
    // Long.valueOf throw NumberFormatException.
    if (savedState.containsKey("FeedDetailFragment.FeedId")) {
      feed = new Post2();
      feed.setId(Long.valueOf(savedState.getString("FeedDetailFragment.FeedId", "0")));
      fromMaps = savedState.getBoolean("FeedDetailFragment.IsFromMaps", false);
    } else {
      // Otherwise the bundle carries the whole post, which is drawn at once without a network
      // call.
      feed = BundleUtil.getParcelable(savedState, Post2.class);
      getView().showMedia(feed);
      getView().showAuthorAndLocation(feed);
      getView().showTitle(feed, fromMaps);
      getView().showViewCount(feed);
      getView().showSupportButton(feed);
      // Only a type of exactly "fundraise" shows the fundraise panel. A null or empty type skips it.
      if (!TextUtils.isEmpty(feed.getPostType())) {
        if (feed.getPostType().equals("fundraise")) {
          getView().showFundraise(feed);
        }
      }
    }

    // Runs on both branches, using fromMaps as it stands after the branch above.
    getView().setLoading(fromMaps);
  }

  public void loadFeed() {
    // Needs feed to be set already; with a null feed, getId throws NullPointerException before any
    // request.
    repository.getClusterDetail(feed.getId(), new EventHandler<Post2>() {
      @Override
      public void onEvent(Post2 post2) {
        // A null response, or a post whose id is 0, counts as a failure and goes to
        // showLoadFailed, which may then receive null.
        if (post2 != null && post2.getId() != 0) {
          FeedDetailPresenter.this.feed = post2;

          getView().setHostPost(post2);
          getView().showMedia(post2);
          getView().showItemList(post2.getComments());
          getView().showAuthorAndLocation(post2);
          getView().showSupportButton(post2);
          getView().showLikes(post2);
          getView().showProgressStatus(post2);
          getView().showDescription(post2);
          getView().showTitle(post2, fromMaps);
          getView().showStreetView(post2);
          getView().showViewCount(post2);
          getView().showHistoryCount(post2);
          getView().showActionRow(fromMaps);
          getView().showStatusIcons(post2, fromMaps);
          getView().showShareList();
          // Runs after feed has been reassigned, so comments are fetched for the returned post's
          // id.
          loadComments();
          if (!TextUtils.isEmpty(feed.getPostType())) {
            if (feed.getPostType().equals("fundraise")) {
              getView().showFundraise(FeedDetailPresenter.this.feed);
            }
          }

        } else {
          getView().showLoadFailed(post2);
        }
      }
    });
  }

  public void showFeed(Post2 feed) {
    if (feed != null) {
      this.feed = feed;

      if (!TextUtils.isEmpty(this.feed.getPostType()) && this.feed.getPostType().equals("fundraise")) {
        getView().showFundraise(this.feed);
      } else {
        // For non-fundraise posts, the list from getComments is reversed in place before it is
        // shown.
        Collections.reverse(this.feed.getComments());
        getView().showItemList(this.feed.getComments());
      }
    }
  }

  public void loadComments() {
    String order = "old";

    // Each response replaces the post's comments, so a reload discards the previous list.
    repository.getComments(feed.getId(), order, 0, 15, new EventHandler<List<Comment>>() {
      @Override
      public void handle(List<Comment> data, Bundle headers) {
        // Replaces the post's comments with the response, reversed when showAll is off so the
        // list keeps the order chosen by toggleOrder.
        if (!showAll && data != null) {
          Collections.reverse(data);
        }
        feed.setComments(data);
        getView().showItemList(data);

        // Fundraise posts also get the fundraise panel after the comment list has been shown.
        if (!TextUtils.isEmpty(feed.getPostType()) && feed.getPostType().equals("fundraise")) {
          getView().showFundraise(feed);
        } else {
          getView().showItemList(feed.getComments());
        }
      }
    });
  }

  public void bookmarkFeed() {
    repository.bookmarkPost(feed.getId(), new EventHandler<Boolean>() {
      @Override
      public void handle(Boolean data, Bundle headers) {
        // Stores the returned Boolean as the bookmark flag and reports the same value to the view.
        feed.setMark(data);
        getView().showResult(data);
      }
    });
  }

  public void likeFeed() {
    repository.likePost(feed.getId(), new EventHandler<PostApi.LikeResult>() {
      @Override
      public void onEvent(PostApi.LikeResult data) {
        // A null result means the request failed, so a connection-error toast is shown and the
        // like state and count stay unchanged.
        if (data == null) {
          ToastHelper.show(R.string.error_connection);
        } else {
          feed.setLike(data.isLiked());
          feed.setCountLike(data.getLikeCount());

          getView().showLikes(feed);
        }
      }
    });
  }

  public void deleteFeed(final LoadingSupportDialog dialog) {
    repository.deleteReport(feed.getId(), "", new EventHandler<Boolean>() {
      @Override
      public void onEvent(Boolean data) {
        // Dismisses with state loss allowed, so dismissal does not throw if the host has already
        // saved its state. The dialog is closed on both outcomes.
        dialog.dismissAllowingStateLoss();
        if (data) {
          ToastHelper.show(R.string.qlue_deleted);
          getView().finishAsDeleted();
        } else {
          ToastHelper.show(R.string.error_connection);
        }
      }
    });
  }

  /**
   * Reverses the current list in place and flips showAll, so a later loadComments reverses its
   * fresh list to match. For example, after one toggle showAll is false and reloaded comments
   * arrive reversed. A null feed makes this a no-op.
   */
  public void toggleOrder() {
    if (feed != null) {
      Collections.reverse(feed.getComments());
      getView().showItemList(feed.getComments());
      showAll = !showAll;
      getView().setSortIcon(showAll);
    }
  }

  public void openComments(BaseSupportFragment fragment) {
    if (showAll) {
    }
    CommentAct.start(fragment, feed, "new", 0);
  }

  public Post2 getFeed() {
    return feed;
  }

  public boolean isFromMaps() {
    return fromMaps;
  }
}
