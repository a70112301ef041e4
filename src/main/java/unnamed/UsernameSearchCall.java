/*
 * Adapts the callback search in UserApi to RxJava: each subscription passes the stored query and
 * the subscriber to loadSearchResults.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

final class UsernameSearchCall implements Observable.OnSubscribe {

    private final String query;
    private final UserApi owner;

    private UsernameSearchCall(UserApi owner, String query) {
        this.owner = owner;
        this.query = query;
    }

    public static Observable.OnSubscribe create(UserApi api, String query) {
        return new UsernameSearchCall(api, query);
    }

    @Override
    public void call(Object emitter) {
        // The raw emitter is cast to Subscriber, the type loadSearchResults takes.
        owner.loadSearchResults(query, (Subscriber) emitter);
    }
}
