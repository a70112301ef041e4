package unnamed;

import java.util.List;

import org.evriro.android.model.realm.Post;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the list of queued posts into a stream of single posts.
 */
public final class ListFlattener implements Func1<List<Post>, Observable<Post>> {
    private static final ListFlattener INSTANCE = new ListFlattener();

    public static ListFlattener getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable<Post> call(List<Post> posts) {
        return Observable.from(posts);
    }
}
