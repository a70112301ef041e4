/*
 * Built once per blocked-user row. It keeps the adapter, the row's user and the row's position,
 * and passes all three plus the clicked view to the static BlockedUserAdapter.unblock on each
 * click.
 */
package unnamed;

import android.view.View;

import org.evriro.android.ui.fragments.settings.BlockedUserFragment;

/**
 * Click listener of a blocked-user row's button: unblocks that row's user through
 * BlockedUserAdapter.unblock.
 */
public final class UnblockFactory implements View.OnClickListener {
    private final BlockedUserFragment.BlockedUserAdapter adapter;
    private final Friend item;
    /**
     * Fixed when the listener is created. If rows move before the click, this stored value is
     * still what unblock receives.
     */
    private final int position;

    private UnblockFactory(BlockedUserFragment.BlockedUserAdapter adapter, Friend item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(BlockedUserFragment.BlockedUserAdapter adapter, Friend item, int position) {
        return new UnblockFactory(adapter, item, position);
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed along with the row data for unblock to use.
        BlockedUserFragment.BlockedUserAdapter.unblock(adapter, item, position, v);
    }
}
