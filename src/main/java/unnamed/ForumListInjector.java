/*
 * Injection entry point that fills a ForumListFragment's dependencies; DaggerForumListComponent
 * implements it.
 */
package unnamed;

import org.evriro.android.features.forum.ForumListFragment;

public interface ForumListInjector {
    void inject(ForumListFragment forumListFragment);

}
