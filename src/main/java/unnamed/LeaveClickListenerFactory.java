/*
 * Dialog button listener for the home header's leave dialog. create wraps the adapter, and onClick
 * passes the dialog and the pressed button index to HomeHeaderPagerAdapter.onLeaveConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.adapter.home_header.HomeHeaderPagerAdapter;

/**
 * "Leave" button of the home header's leave-neighbourhood dialog: the header leaves the kelurahan.
 */
public final class LeaveClickListenerFactory implements DialogInterface.OnClickListener {
    private final HomeHeaderPagerAdapter adapter;

    private LeaveClickListenerFactory(HomeHeaderPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(HomeHeaderPagerAdapter adapter) {
        return new LeaveClickListenerFactory(adapter);
    }

    /**
     * The listener does not check the button index itself; it forwards which as given, and the
     * button it is attached to is set where it is created.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeHeaderPagerAdapter.onLeaveConfirm(adapter, dialog, which);
    }
}
