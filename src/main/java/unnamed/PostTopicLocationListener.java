/*
 * Receives location fixes through FeedViewState's LocationListener2 and passes each fix, with the
 * bound PostTopicFragment, to PostTopicFragment.fetchTopics.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.ui.fragments.post.PostTopicFragment;

public final class PostTopicLocationListener implements FeedViewState.LocationListener2 {
    private final PostTopicFragment fragment;

    private PostTopicLocationListener(PostTopicFragment postTopicFragment) {
        this.fragment = postTopicFragment;
    }

    public static FeedViewState.LocationListener2 bind(PostTopicFragment postTopicFragment) {
        return new PostTopicLocationListener(postTopicFragment);
    }

    @Override
    public void onLocation(Location location) {
        // Runs once for each fix delivered, so repeated fixes lead to repeated calls.
        PostTopicFragment.fetchTopics(this.fragment, location);
    }
}
