/*
 * An RxJava Action1 that holds a name, desc, pledge, categories and tags captured at bind time.
 * When a Location is emitted, it sends them, with that Location, to
 * QrowdfundingFragment.submitWithLocationFor.
 */
package unnamed;

import rx.functions.Action1;

import android.location.Location;

import java.util.List;

import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingLocationAction implements Action1 {
    /**
     * Held by reference, as tags is too, so edits the caller makes to either list after bind reach
     * the submission.
     */
    private final List categories;
    private final String desc;
    private final QrowdfundingFragment fragment;
    private final String name;
    /**
     * A primitive copied at bind time, so later changes to the source value don't alter what call
     * submits.
     */
    private final int pledge;
    private final List tags;

    private QrowdfundingLocationAction(QrowdfundingFragment qrowdfundingFragment, String name, String desc, int pledge, List categories, List tags) {
        this.fragment = qrowdfundingFragment;
        this.name = name;
        this.desc = desc;
        this.pledge = pledge;
        this.categories = categories;
        this.tags = tags;
    }

    /**
     * Each call captures its own set of values, so separate bindings are independent of each
     * other.
     */
    public static Action1 bind(QrowdfundingFragment qrowdfundingFragment, String name, String desc, int pledge, List categories, List tags) {
        return new QrowdfundingLocationAction(qrowdfundingFragment, name, desc, pledge, categories, tags);
    }

    @Override
    public void call(Object location) {
        // The arguments keep constructor order, with the Location cast from the emitted Object
        // placed last.
        QrowdfundingFragment.submitWithLocationFor(this.fragment, this.name, this.desc, this.pledge, this.categories, this.tags, (Location) location);
    }
}
