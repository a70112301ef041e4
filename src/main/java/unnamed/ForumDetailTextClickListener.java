/*
 * Click listener that passes the string captured at creation, together with the clicked view, to
 * ForumDetailListAdapter.onPhotoClick for the adapter it was made with.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.adapter.ForumDetailListAdapter;

public final class ForumDetailTextClickListener implements View.OnClickListener {
    private final ForumDetailListAdapter adapter;
    /**
     * Handed to onPhotoClick unchanged; this class does not check it for null or empty.
     */
    private final String text;

    private ForumDetailTextClickListener(ForumDetailListAdapter adapter, String text) {
        super();
        this.adapter = adapter;
        this.text = text;
    }

    public static View.OnClickListener create(ForumDetailListAdapter adapter, String text) {
        return new ForumDetailTextClickListener(adapter, text);
    }

    @Override public void onClick(View view) {
        ForumDetailListAdapter.onPhotoClick(adapter, text, view);
    }
}
