/*
 * On each swipe-to-refresh gesture, asks AvatarShopFragment.reloadFor to reload the fragment given
 * at creation; create returns it as a plain OnRefreshListener.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.shop.AvatarShopFragment;

public final class AvatarShopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final AvatarShopFragment fragment;

    private AvatarShopRefreshListener(AvatarShopFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(AvatarShopFragment fragment) {
        return new AvatarShopRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        AvatarShopFragment.reloadFor(fragment);
    }
}
