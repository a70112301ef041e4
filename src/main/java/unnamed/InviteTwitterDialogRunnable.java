/*
 * A Runnable that, when run, calls InviteTwitterFragment.dispatchSendInvite with the fragment,
 * index and LoadingDialog fixed at creation.
 */
package unnamed;


import org.evriro.android.features.invite.InviteTwitterFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class InviteTwitterDialogRunnable implements Runnable {

    private final InviteTwitterFragment fragment;

    /**
     * Passed through unchanged. Its meaning is defined by dispatchSendInvite.
     */
    private final int index;

    /**
     * The same dialog instance given to create, handed over so the dispatch target can act on it.
     */
    private final LoadingDialog dialog;

    private InviteTwitterDialogRunnable(
            final InviteTwitterFragment fragment,
            final int index,
            final LoadingDialog dialog) {
        this.fragment = fragment;
        this.index = index;
        this.dialog = dialog;
    }

    public static Runnable create(
            final InviteTwitterFragment fragment,
            final int index,
            final LoadingDialog dialog) {
        return new InviteTwitterDialogRunnable(fragment, index, dialog);
    }

    @Override
    public void run() {
        InviteTwitterFragment.dispatchSendInvite(fragment, index, dialog);
    }

}
