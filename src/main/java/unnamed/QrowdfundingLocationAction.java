package unnamed;

import rx.functions.Action1;

import android.location.Location;

import java.util.List;

import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

/**
 * Captures the form values at bind time and submits them once a Location is delivered to call.
 */
public final class QrowdfundingLocationAction implements Action1 {
    private final List categories;
    private final String desc;
    private final QrowdfundingFragment fragment;
    private final String name;
    /**
     * The pledge is copied as a primitive, but the lists are kept by reference, so caller edits
     * still show at submit.
     */
    private final int pledge;
    private final List tags;

    private QrowdfundingLocationAction(QrowdfundingFragment qrowdfundingFragment, String str, String str2, int i, List list, List list2) {
        this.fragment = qrowdfundingFragment;
        this.name = str;
        this.desc = str2;
        this.pledge = i;
        this.categories = list;
        this.tags = list2;
    }

    public static Action1 bind(QrowdfundingFragment qrowdfundingFragment, String str, String str2, int i, List list, List list2) {
        return new QrowdfundingLocationAction(qrowdfundingFragment, str, str2, i, list, list2);
    }

    @Override
    public void call(Object obj) {
        // Input that is not a Location throws ClassCastException.
        QrowdfundingFragment.submitWithLocationFor(this.fragment, this.name, this.desc, this.pledge, this.categories, this.tags, (Location) obj);
    }
}
