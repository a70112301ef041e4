/*
 * Turns a dialog button click into a call to the static FeedDetailFragment.confirmDelete, passing
 * the fragment captured at creation, the dialog and the which value unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.feed.FeedDetailFragment;

public final class FeedDialogClickListener implements DialogInterface.OnClickListener {
	private final FeedDetailFragment fragment;

	private FeedDialogClickListener(FeedDetailFragment fragment) {
		this.fragment = fragment;
	}

	public static DialogInterface.OnClickListener create(FeedDetailFragment fragment) {
		return new FeedDialogClickListener(fragment);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		FeedDetailFragment.confirmDelete(fragment, dialog, which);
	}
}
