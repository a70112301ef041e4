package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Contract for the single-thread screen; the presenter passes the new sort order to
 * setSortIcon.
 */
public interface ForumThreadView extends BaseView {

    MvpPresenter getBasePresenter();

    void setSortIcon(String sortOrder);

    void showPosts(List<Comment> ret, Bundle extras);

    void showFailure(boolean unavailable);

    void setLoadingState(boolean isLoading, boolean loadingMore);

    void showPoll(ForumThread forum);

    void showThread(ForumThread forum);

    void finishAsDeleted();

    void showLikes(ForumThread forum);

    void showSubscribed(ForumThread forum);

    void showEditDialog(ForumThread forum);
}
