/*
 * Drives the single-thread screen. It holds one ForumThread, loads its details and then its
 * comments page by page through ForumRepository, and pushes each result to the attached
 * ForumThreadView. fetchForumDetails replaces the stored thread with the fetched copy and only
 * then calls loadPosts, so comments follow a successful detail fetch. Like, favorite, poll vote
 * and comment loading change fields of the stored thread in place before the view is told. Most
 * methods read forum, so setForum must run before them.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public class ForumThreadPresenter extends BasePresenter<ForumThreadView> {

    /**
     * The thread on screen. fetchForumDetails swaps in the fetched instance, and the action
     * handlers below mutate it in place.
     */
    private ForumThread forum;

    /**
     * Sort key sent with every comment request. It starts at "old", and toggleSortOrder swaps it
     * with "new".
     */
    private String sortOrder = "old";

    private ForumRepository repository;

    /**
     * Comment page cursor. It moves forward only when a non-empty page arrives, so its current
     * page is the one requested next.
     */
    private Paginator paging;

    /**
     * The repository is built here from the app context rather than passed in.
     */
    public ForumThreadPresenter() {
        repository = new ForumRepository(AppContext.getAppContext());
        paging = Paginator.createDefault();
    }

    public void setForum(ForumThread forum) {
        this.forum = forum;
    }

    public void editForum() {
        ForumThreadView view = getView();
        view.showEditDialog(forum);
    }

    /**
     * Does nothing without a thread id. Otherwise it rewinds paging so that the fetch-then-load
     * chain starts from the first page again.
     */
    public void reloadForum() {
        if (forum != null && forum.getId() != null) {
            paging.reset();
            fetchForumDetails();
        }
    }

    public void fetchForumDetails() {
        Log.i("forum id", "-> " + this.forum.getId());
        // An empty id or "0" counts as no thread. The view gets showFailure(true) and no request
        // is sent.
        if(StringUtils.isNullOrEmpty(this.forum.getId()) || this.forum.getId().equals("0") ){
            getView().showFailure(true);
        }
        else{
            repository.fetchWallDetail(this.forum.getId(), new EventHandler<ForumThread>() {
                @Override
                public void onEvent(ForumThread forum) {
                    // Loading is cleared even on a null reply. A null reply keeps the old thread
                    // and loads no comments.
                    setLoading(false);
                    if (forum != null) {
                        ForumThreadPresenter.this.forum = forum;
                        getView().showThread(ForumThreadPresenter.this.forum);
                        // Comments are requested only after details arrive. Reset is false, so the
                        // page already set (for example by reloadForum) is used.
                        loadPosts(false);
                    }
                }
            });
        }
    }

    public void loadPosts(boolean reset) {
        // Turns on the load-more variant of loading. The handler turns it off through
        // setLoading(false).
        getView().setLoadingState(true, true);
        if (reset)
            paging.reset();
        paging.startLoading();

        // The page is 0 when reset is true and the cursor's current page otherwise, with a fixed
        // size of 25.
        repository.loadComments(
                forum.getId(),
                sortOrder,
                reset ? 0 : paging.getCurrentPage(),
                25,
                new EventHandler<List<Comment>>() {
                    @Override
                    public void handle(List<Comment> ret, Bundle extras) {
                        setLoading(false);

                        if (ret == null) {
                            ToastHelper.showToast(R.string.error_connection);
                        } else{
                            getView().showPosts(ret, extras);
                            // A page-0 reply replaces the stored comment list and later pages
                            // append to it. For example, the first call stores 25 comments and
                            // advances the cursor, so the next call's reply is added after them.
                            // Appending is skipped if no list was ever stored.
                            if(paging.getCurrentPage() == 0 ) {
                                forum.setComments(ret);
                            } else {
                                if (forum.getComments() != null)
                                    forum.getComments().addAll(ret);
                            }
                            // An empty page leaves the cursor where it is, so the next call asks
                            // for the same page again.
                            if (!ret.isEmpty())
                                paging.nextPage();
                        }
                    }
                });
    }

    /**
     * On a null reply it shows the connection-error toast and changes nothing. Otherwise it shows
     * the server message and stores the success flag as the favorite state.
     */
    public void favoriteForum() {
        repository.favoritePost(forum, new EventHandler<BaseResponse>() {
            @Override
            public void onEvent(BaseResponse response) {
                if (response == null) {
                    ToastHelper.showToast(R.string.error_connection);
                    return;
                }
                ToastHelper.showToast(response.getMessage());
                forum.setFavorite(response.getSuccess());
                getView().showSubscribed(forum);
            }
        });
    }

    public void likeForum() {
        repository.likePost(forum, new EventHandler<ForumRepository.LikeResponse>() {
            @Override
            public void onEvent(ForumRepository.LikeResponse data) {
                super.onEvent(data);

                // A null reply shows a literal text instead of the string resource used elsewhere.
                // Otherwise the liked flag and the like count, parsed with Integer.valueOf, are
                // stored before the view refreshes.
                if (data == null) {
                    ToastHelper.showToast("Connection error");
                } else {
                    forum.setLiked(data.getSuccess());
                    forum.setLikeCount(Integer.valueOf(data.getLikeCount()));
                    getView().showLikes(forum);
                }
            }
        });
    }

    public void toggleSortOrder() {
        // "new" becomes "old", and any other value, including the initial "old", becomes "new".
        sortOrder = sortOrder.equals("new") ? "old" : "new";

        // The view receives the new sort order through setSortIcon.
        getView().setSortIcon(sortOrder);
        // The reset comes before loadPosts(false), so the request uses the rewound cursor and page
        // 0 replaces the stored comments.
        paging.reset();
        loadPosts(false);
    }

    public void voteInPoll(final JoinParams item) {

        repository.voteInPoll(forum, item.getItemId(), new EventHandler<JoinResult>() {

            @Override
            public void onEvent(final JoinResult e) {
                // Count, total and the caller's chosen item are stored only on a non-null,
                // successful reply. Anything else shows showFailure(false), the variant that does
                // not mean unavailable.
                if(e != null && e.isSuccess()) {
                    ToastHelper.showToast(e.getMessage());
                    forum.setCountVote(e.getCountVote());
                    forum.setTotalVote(e.getTotal());
                    forum.setYourVote(item);

                    ForumThreadView view = getView();
                    view.showPoll(forum);
                } else {
                    getView().showFailure(false);
                }
            }

        });
    }

    public void deleteForum(final LoadingDialog dialog) {

        repository.deleteWall(forum.getId(), forum.getCategoryId(),
                new EventHandler<Boolean>() {

                    @Override
                    public void onEvent(final Boolean value) {
                        // The dialog is dismissed and the screen finished whatever Boolean
                        // arrives, including null or false. dismissAllowingStateLoss lets the
                        // dismissal happen even after the host's state is saved.
                        dialog.dismissAllowingStateLoss();
                        getView().finishAsDeleted();
                    }
                }
        );
    }

    public void showSeenList(final FragmentManager fm) {
        // Opens the seen-by list for this thread, passing its id and view count.
        SeenListDialog.showForum(fm, forum.getId(), forum.getViewCount());
    }

    private void setLoading(boolean isLoading) {
        // Never a load-more state; loadPosts uses the load-more variant when it starts.
        getView().setLoadingState(isLoading, false);
    }


    public Paginator getPaging() {
        return paging;
    }

    public ForumThread getForum() {
        return forum;
    }

    /**
     * added may be negative. For example, a count of 10 with added = 1 becomes 11, and with added
     * = -1 becomes 9.
     */
    public void updateCount(int added) {
        int newCount = getForum().getCommentCount() + added;
        getForum().setCommentCount(newCount);
    }
}
