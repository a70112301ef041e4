/*
 * Shared stateless Func2 that combines two strings into the object returned by
 * ForumPostActivity.createForumData; the first argument is the title and the second is the
 * content.
 */
package unnamed;

import rx.functions.Func2;
import org.evriro.android.features.forum.newpost.ForumPostActivity;

public final class TitleBodyMapper implements Func2<String, String, Object> {
    private static final TitleBodyMapper instance = new TitleBodyMapper();

    private TitleBodyMapper() {
        super();
    }

    public static Func2<String, String, Object> getInstance() {
        return instance;
    }

    @Override public Object call(String title, String content) {
        return ForumPostActivity.createForumData(title, content);
    }
}
