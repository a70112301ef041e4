/*
 * Wraps a LoadingSupportDialog in an Rx Action0 whose call dismisses it.
 */
package unnamed;

import rx.functions.Action0;

import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class DialogDismissCallback implements Action0 {
	private final LoadingSupportDialog dialog;

	private DialogDismissCallback(LoadingSupportDialog dialog) {
		this.dialog = dialog;
	}

	public static Action0 create(LoadingSupportDialog dialog) {
		return new DialogDismissCallback(dialog);
	}

	@Override
	public void call() {
		// The state-loss variant does not throw when the host state has already been saved.
		dialog.dismissAllowingStateLoss();
	}
}
