/*
 * Fluent builder that collects a fragment and a context through chained setters and hands its
 * fields to the FeedDelegate constructor in build.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import org.evriro.android.features.feed.adapter.FeedDelegate;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

public class FeedDelegateBuilder {
    private Context context;
    private BaseSupportFragment fragment;
    private FragmentManager fragmentManager;
    private int type = 0;

    public FeedDelegateBuilder setFragment(BaseSupportFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public FeedDelegateBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Each call constructs a new FeedDelegate from the current field values, so setters called
     * after build do not change delegates already built.
     */
    public FeedDelegate build() {
        return new FeedDelegate(fragment, fragmentManager, context, type);
    }
}
