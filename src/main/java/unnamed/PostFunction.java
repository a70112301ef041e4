/*
 * Wraps a PostService as an RxJava Func1 that maps each Post to the Observable returned by
 * PostService.createObservable for that service. One post therefore yields a stream of
 * UserProgress answers.
 */
package unnamed;

import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;

import rx.Observable;
import rx.functions.Func1;

/**
 * Uploads one queued post; emits the server's answer.
 */
public final class PostFunction implements Func1<Post, Observable<UserProgress>> {
    private final PostService service;

    private PostFunction(PostService service) {
        this.service = service;
    }

    public static PostFunction create(PostService service) {
        return new PostFunction(service);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<UserProgress> call(Post post) {
        // The service's Observable is returned unchanged; this wrapper adds no retry, scheduling
        // or error handling.
        return PostService.createObservable(service, post);
    }
}
