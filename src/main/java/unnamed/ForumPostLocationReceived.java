/*
 * The success callback for the location request in ForumPostPresenter.submitPost. It keeps the
 * context, the already encoded title and text, and the wall ids from that call. When a location
 * arrives, it passes them with the location to submitPostWithLocation, which stores the location
 * on the presenter and then saves the post.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.location.Location;

import java.util.List;

final class ForumPostLocationReceived implements Action1 {
    private final ForumPostPresenter presenter;
    private final Context context;
    private final String title;
    private final String text;
    private final List wallIds;

    private ForumPostLocationReceived(ForumPostPresenter presenter, Context context, String title, String text, List wallIds) {
        this.presenter = presenter;
        this.context = context;
        this.title = title;
        this.text = text;
        this.wallIds = wallIds;
    }

    public static Action1 create(ForumPostPresenter presenter, Context context, String title, String text, List wallIds) {
        return new ForumPostLocationReceived(presenter, context, title, text, wallIds);
    }

    @Override
    public void call(java.lang.Object location) {
        presenter.submitPostWithLocation(context, title, text, wallIds, (Location)location);
    }
}
