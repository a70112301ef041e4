package unnamed;

import android.view.View;

import org.evriro.android.adapter.message.MessageMemberAdapter;

/**
 * Click listener that swallows taps on a member row's button (MessageMemberAdapter.resetView).
 */
public final class NoOpClicks implements View.OnClickListener {
    private static final NoOpClicks INSTANCE = new NoOpClicks();

    public static View.OnClickListener create() {
        return INSTANCE;
    }

    @Override
    public void onClick(View view) {
        MessageMemberAdapter.resetView(view);
    }
}
