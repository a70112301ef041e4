/*
 * Hands the comment box's editor action to a static CommentAct method, together with the screen
 * captured at creation, the action id and the key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import org.evriro.android.ui.activities.CommentAct;

/**
 * Keyboard action of the comment box, handled by the comment screen.
 */
public final class CommentEditorListener implements TextView.OnEditorActionListener {
    private final CommentAct activity;

    private CommentEditorListener(CommentAct activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(CommentAct activity) {
        return new CommentEditorListener(activity);
    }

    /**
     * The key event is null when the action comes from the keyboard's action button. The returned
     * boolean tells the TextView whether the action was consumed.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return CommentAct.onEditorActionOf(activity, view, actionId, event);
    }
}
