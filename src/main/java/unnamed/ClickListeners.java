package unnamed;

import android.view.View;

import org.evriro.android.adapter.ShareAdapter;

/**
 * Row click listener of the share sheet: shares to the row's target through
 * ShareAdapter.dispatchClick.
 */
public final class ClickListeners implements View.OnClickListener {
    private final ShareAdapter adapter;
    private final int position;

    private ClickListeners(ShareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ShareAdapter adapter, int position) {
        return new ClickListeners(adapter, position);
    }

    @Override
    public void onClick(View v) {
        ShareAdapter.dispatchClick(adapter, position, v);
    }
}
