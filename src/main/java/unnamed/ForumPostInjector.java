/*
 * Injection entry point for ForumPostFragment; DaggerForumPostComponent implements it.
 */
package unnamed;

import org.evriro.android.features.forum.post.ForumPostFragment;

public interface ForumPostInjector {
    void inject(ForumPostFragment forumPostFragment);
}
