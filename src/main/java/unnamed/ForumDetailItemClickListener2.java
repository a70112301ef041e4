/*
 * Click listener that reports a click to ForumDetailListAdapter.onAvatarClick, passing the adapter
 * and comment captured at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.adapter.ForumDetailListAdapter;

public final class ForumDetailItemClickListener2 implements View.OnClickListener {
    private final ForumDetailListAdapter adapter;
    /**
     * The comment bound when the listener was made; a row rebound to another comment needs a new
     * listener.
     */
    private final Comment item;

    private ForumDetailItemClickListener2(ForumDetailListAdapter adapter, Comment item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(ForumDetailListAdapter adapter, Comment item) {
        return new ForumDetailItemClickListener2(adapter, item);
    }

    @Override public void onClick(View view) {
        ForumDetailListAdapter.onAvatarClick(adapter, item, view);
    }
}
