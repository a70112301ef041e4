/*
 * Click listener that keeps an AlertDialog.Builder and, on each click, passes it with the clicked
 * view to the static FeedDelegate.showDialog. The same builder instance serves every click.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegate;

public final class FeedDialogClickListener2 implements View.OnClickListener {
    private final AlertDialog.Builder builder;

    private FeedDialogClickListener2(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static View.OnClickListener create(AlertDialog.Builder builder) {
        return new FeedDialogClickListener2(builder);
    }

    @Override public void onClick(View view) {
        FeedDelegate.showDialog(builder, view);
    }
}
