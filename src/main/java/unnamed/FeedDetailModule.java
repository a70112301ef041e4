/*
 * Keeps a Context and creates the detail screen's PostApi, a presenter around a given PostApi, and
 * the current profile read from AppPrefs.
 */
package unnamed;

import android.content.Context;

public class FeedDetailModule {
  private final Context context;

  public FeedDetailModule(Context context) {
    this.context = context;
  }

  FeedDetailPresenter providePresenter(PostApi repository) {
    return new FeedDetailPresenter(repository);
  }

  PostApi providePostApi() {
    return new PostApi(context);
  }

  UserProfile3 provideSession() {
    return AppPrefs.getProfile();
  }
}
