package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.evriro.android.adapter.home_header.HomeHeaderPagerAdapter;

/**
 * Show event of the home header's leave-neighbourhood dialog: the header tints its "Leave" button
 * red once the button exists.
 */
public final class ShowListenerFactory implements DialogInterface.OnShowListener {
    private final HomeHeaderPagerAdapter adapter;
    private final AlertDialog dialog;

    private ShowListenerFactory(HomeHeaderPagerAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public static DialogInterface.OnShowListener create(HomeHeaderPagerAdapter adapter, AlertDialog dialog) {
        return new ShowListenerFactory(adapter, dialog);
    }

    @Override
    public void onShow(DialogInterface shown) {
        HomeHeaderPagerAdapter.onShowDialog(adapter, dialog, shown);
    }
}
