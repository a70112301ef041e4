/*
 * Turns a click on an avatar shop row into a call to AvatarShopAdapter.onSelectClicked, passing
 * the adapter, the avatar bound when the listener was made, and the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.shop.AvatarShopFragment;

public final class AvatarShopClickListener implements View.OnClickListener {
    /**
     * Handed back to the adapter's static onSelectClicked on every click.
     */
    private final AvatarShopFragment.AvatarShopAdapter clickHandler;

    private final Avatar item;

    private AvatarShopClickListener(AvatarShopFragment.AvatarShopAdapter clickHandler, Avatar item) {
        this.clickHandler = clickHandler;
        this.item = item;
    }

    /**
     * Returns a new listener per call, so each row keeps its own avatar.
     */
    public static View.OnClickListener create(AvatarShopFragment.AvatarShopAdapter clickHandler, Avatar item) {
        return new AvatarShopClickListener(clickHandler, item);
    }

    @Override
    public void onClick(View x0) {
        AvatarShopFragment.AvatarShopAdapter.onSelectClicked(clickHandler, item, x0);
    }
}
