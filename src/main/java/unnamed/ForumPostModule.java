/*
 * Supplies the forum post presenter and its ForumRepository. The presenter pairs the FeedViewState
 * given at construction with the repository that the factory passes in.
 */
package unnamed;

import android.content.Context;

public class ForumPostModule {
    private final Context context;
    private final FeedViewState repository;

    public ForumPostModule(Context context, FeedViewState repository) {
        this.context = context;
        this.repository = repository;
    }

    ForumPostPresenter createPostPresenter(ForumRepository model) {
        return new ForumPostPresenter(repository, model);
    }

    /**
     * Each call builds a new repository from the stored context.
     */
    ForumRepository createPostModel() {
        return new ForumRepository(context);
    }

}
