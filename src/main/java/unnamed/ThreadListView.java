/*
 * Thread list view: an ApiCallback for lists of ForumThread plus onEmpty, which
 * ThreadListPresenter calls when the first page returns null.
 */
package unnamed;

import java.util.List;

public interface ThreadListView extends ApiCallback<List<ForumThread>> {

    void onEmpty();
}
