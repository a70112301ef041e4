package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.ui.activities.CommentAct;

/**
 * Touch on the comment box, handled by the comment screen (it closes the emoji keyboard).
 */
public final class CommentTouchListener implements View.OnTouchListener {
    private final CommentAct activity;

    private CommentTouchListener(CommentAct activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(CommentAct activity) {
        return new CommentTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return CommentAct.onInputTouchOf(activity, view, event);
    }
}
