/*
 * Implements FeedViewState's LocationListener2 for a QrowdfundingTopicFragment, handing each
 * location it receives to QrowdfundingTopicFragment.onLocationReady together with that fragment.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingTopicFragment;

public final class QrowdfundingTopicLocationListener implements FeedViewState.LocationListener2 {
    private final QrowdfundingTopicFragment fragment;

    private QrowdfundingTopicLocationListener(QrowdfundingTopicFragment qrowdfundingTopicFragment) {
        this.fragment = qrowdfundingTopicFragment;
    }

    public static FeedViewState.LocationListener2 bind(QrowdfundingTopicFragment qrowdfundingTopicFragment) {
        return new QrowdfundingTopicLocationListener(qrowdfundingTopicFragment);
    }

    @Override
    public void onLocation(Location location) {
        // Invoked once for each delivered fix. Nothing here filters or caches locations, so every
        // repeated fix reaches the fragment.
        QrowdfundingTopicFragment.onLocationReady(this.fragment, location);
    }
}
