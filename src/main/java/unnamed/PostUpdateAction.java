/*
 * RxJava OnSubscribe that holds a PostService and a Post. Each time the Observable built from it
 * is subscribed, call runs PostService.submit with both and with the new subscriber, so every
 * subscription starts its own submit.
 */
package unnamed;

import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscription, sends the post; the subscriber gets the server's answer.
 */
public final class PostUpdateAction implements Observable.OnSubscribe<UserProgress> {
    private final PostService service;
    private final Post post;

    private PostUpdateAction(PostService service, Post post) {
        this.service = service;
        this.post = post;
    }

    public static PostUpdateAction create(PostService service, Post post) {
        return new PostUpdateAction(service, post);
    }

    @Override
    public void call(Subscriber<? super UserProgress> subscriber) {
        // The subscriber goes straight to submit, which therefore sets what is emitted and when
        // the stream completes or fails.
        PostService.submit(service, post, subscriber);
    }
}
