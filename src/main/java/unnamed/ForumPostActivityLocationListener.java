/*
 * Forwards each location update from FeedViewState to the static
 * ForumPostActivity.onLocationChangedFor, along with the activity bound at creation.
 */
package unnamed;

public final class ForumPostActivityLocationListener implements FeedViewState.LocationListener2 {
    private final org.evriro.android.features.forum.newpost.ForumPostActivity activity;

    private ForumPostActivityLocationListener(org.evriro.android.features.forum.newpost.ForumPostActivity activity) {
        this.activity = activity;
    }

    public static FeedViewState.LocationListener2 create(org.evriro.android.features.forum.newpost.ForumPostActivity activity) {
        return new ForumPostActivityLocationListener(activity);
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        // The location is passed on as received, with no check or filtering.
        org.evriro.android.features.forum.newpost.ForumPostActivity.onLocationChangedFor(activity, location);
    }
}
