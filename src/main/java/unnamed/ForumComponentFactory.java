/*
 * Builds the forum list and forum post Dagger components, each with a new module made from the
 * given arguments. Each call returns a new component, so cached adapters and presenters are never
 * shared across calls.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public class ForumComponentFactory {

    public static ForumListInjector createListComponent(Context context, FragmentManager fragmentManager, Community listener) {
        return DaggerForumListComponent.builder().setModule(new ForumListModule(context, fragmentManager, listener)).build();
    }

    public static ForumPostInjector createPostComponent(Context context, FeedViewState feedService) {
        return DaggerForumPostComponent.builder().setModule(new ForumPostModule(context, feedService)).build();
    }

}
