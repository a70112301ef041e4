/*
 * Wraps a PostService as an RxJava Action1, so each UserProgress an upload stream emits goes to
 * the static PostService.handleResult together with that service. Each create call returns a new
 * handler.
 */
package unnamed;

import org.evriro.android.services.PostService;

import rx.functions.Action1;

/**
 * The last upload's answer: the service shows "complete" or "Send Again".
 */
public final class PostActionHandler implements Action1<UserProgress> {
    private final PostService service;

    private PostActionHandler(PostService service) {
        this.service = service;
    }

    public static PostActionHandler create(PostService service) {
        return new PostActionHandler(service);
    }

    @Override
    public void call(UserProgress userProgress) {
        // Hands on both the service and the result without checking or changing them.
        PostService.handleResult(service, userProgress);
    }
}
