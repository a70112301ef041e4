package unnamed;

import android.view.View;

/**
 * Click listener of the staff list's error view: each click runs the captured retry action (the
 * staff list load that failed).
 */
public final class LurahDialogClickListener implements View.OnClickListener {

    private final Runnable retry;

    private LurahDialogClickListener(Runnable retry) {
        this.retry = retry;
    }

    public static View.OnClickListener create(Runnable retry) {
        return new LurahDialogClickListener(retry);
    }

    @Override
    public void onClick(View view) {
        retry.run();
    }
}
