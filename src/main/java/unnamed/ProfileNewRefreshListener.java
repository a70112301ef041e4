package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh callback of the profile tab: reloads the user's profile, posts, discussions
 * and trophies through the presenter.
 */
public final class ProfileNewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final ProfilePresenter presenter;
  private final String userId;

  private ProfileNewRefreshListener(ProfilePresenter presenter, String userId) {
    this.presenter = presenter;
    this.userId = userId;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(ProfilePresenter presenter, String userId) {
    return new ProfileNewRefreshListener(presenter, userId);
  }

  @Override
  public void onRefresh() {
    presenter.loadProfile(userId);
    presenter.loadPosts(userId);
    presenter.loadForums(userId);
    presenter.loadTrophies(userId);
  }
}
