/*
 * A dialog key listener that hands each key event, with its dialog and key code, to
 * ForumPostFragment.onBackKeyFor along with the bound fragment.
 */
package unnamed;

import android.content.DialogInterface;

public final class ForumPostFragmentKeyListener implements android.content.DialogInterface.OnKeyListener {
    private final org.evriro.android.features.forum.post.ForumPostFragment fragment;

    private ForumPostFragmentKeyListener(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnKeyListener create(org.evriro.android.features.forum.post.ForumPostFragment fragment) {
        return new ForumPostFragmentKeyListener(fragment);
    }

    @Override
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        // The boolean goes back to the dialog: true marks the event as consumed, and false lets
        // the dialog handle the key itself.
        return org.evriro.android.features.forum.post.ForumPostFragment.onBackKeyFor(fragment, dialog, keyCode, event);
    }
}
