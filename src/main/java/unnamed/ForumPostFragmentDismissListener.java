/*
 * A dialog dismiss listener that calls ForumPostFragment.onPostDialogDismissedFor with the bound
 * fragment and the dialog that was dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class ForumPostFragmentDismissListener implements android.content.DialogInterface.OnDismissListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentDismissListener(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentDismissListener(fragment);
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        // Android calls this on every dismissal of a dialog it is set on, whatever caused the
        // dismissal.
        org.evriro.android.features.forum.post.ForumPostFragment.onPostDialogDismissedFor(fragment, dialog);
    }
}
