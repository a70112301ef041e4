/*
 * Ties a comment and its list position to the options dialog, so the comment screen's static
 * handler learns which comment the dialog belongs to and the index of the item that was chosen.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.ui.activities.CommentAct;

/**
 * Choice in a comment's options dialog (copy or delete), handled by the comment screen.
 */
public final class CommentOptionListener implements DialogInterface.OnClickListener {
    private final CommentAct activity;
    /**
     * Captured when the dialog is built and passed on unchanged, together with the comment object
     * itself.
     */
    private final int position;
    private final Comment comment;

    private CommentOptionListener(CommentAct activity, int position, Comment comment) {
        this.activity = activity;
        this.position = position;
        this.comment = comment;
    }

    public static DialogInterface.OnClickListener create(CommentAct activity, int position, Comment comment) {
        return new CommentOptionListener(activity, position, comment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CommentAct.handleCommentOptionOf(activity, position, comment, dialog, which);
    }
}
