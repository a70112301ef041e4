/*
 * A dialog button listener that forwards the dialog and the pressed button's which value to
 * ForumPostFragment.onDiscardConfirmedFor, together with the bound fragment.
 */
package unnamed;

import android.content.DialogInterface;

public final class ForumPostFragmentDialogClick implements android.content.DialogInterface.OnClickListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentDialogClick(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentDialogClick(fragment);
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The which value is passed through without filtering, so the fragment method receives
        // clicks from every button this listener is set on.
        org.evriro.android.features.forum.post.ForumPostFragment.onDiscardConfirmedFor(fragment, dialog, which);
    }
}
