/*
 * RxJava Func1 that turns a live Realm query result of posts into a List by calling
 * PostService.copyResults with the bound service. Each create call returns a new mapper, and the
 * mapper holds only the service reference.
 */
package unnamed;

import io.realm.RealmResults;

import java.util.List;

import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;

import rx.functions.Func1;

/**
 * Marks each queued post as being sent and hands on plain copies of them.
 */
public final class PostResultsMapper implements Func1<RealmResults<Post>, List<Post>> {
    private final PostService service;

    private PostResultsMapper(PostService service) {
        this.service = service;
    }

    public static PostResultsMapper create(PostService service) {
        return new PostResultsMapper(service);
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Post> call(RealmResults<Post> results) {
        // The list comes straight from copyResults; this class does not filter or reorder the
        // posts.
        return PostService.copyResults(service, results);
    }
}
