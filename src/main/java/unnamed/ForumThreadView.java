package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Contract for the single-thread screen; the presenter also passes the new sort order to
 * showError.
 */
public interface ForumThreadView extends BaseView {

    MvpPresenter getBasePresenter();

    void showError(String sortOrder);

    void showPosts(List<Comment> ret, Bundle extras);

    void setLoading(boolean b);

    void setLoadingState(boolean isLoading, boolean fullscreen);

    void showForum(ForumThread forum);

    void showJoined(ForumThread forum);

    void hideLoading();

    void showForumInfo(ForumThread forum);

    void showSubscribed(ForumThread forum);

    void showForumDetails(ForumThread forum);
}
