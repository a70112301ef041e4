package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.signup.NeighborhoodFragment;

/**
 * Forwards a dialog click, the fragment and the item array to dispatchPermissionRetry. x1 is the
 * index of the clicked item or button.
 */
public final class NeighborhoodItemClickListener implements DialogInterface.OnClickListener {
    private final NeighborhoodFragment fragment;

    private final String[] items;

    private NeighborhoodItemClickListener(NeighborhoodFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    public static DialogInterface.OnClickListener create(NeighborhoodFragment fragment, String[] items) {
        return new NeighborhoodItemClickListener(fragment, items);
    }

    @Override
    public void onClick(DialogInterface x0, int x1) {
        NeighborhoodFragment.dispatchPermissionRetry(fragment, items, x0, x1);
    }
}
