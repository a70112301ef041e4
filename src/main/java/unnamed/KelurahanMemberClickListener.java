/*
 * A click listener bound to one member row. It forwards the fragment, the member, the row index
 * and the clicked view to KelurahanMemberFragment.onUnfollowClick.
 */
package unnamed;

import android.view.View;


import org.evriro.android.features.kelurahan.KelurahanMemberFragment;

public final class KelurahanMemberClickListener implements View.OnClickListener {

    private final KelurahanMemberFragment fragment;

    private final Friend member;

    /**
     * The row index given at creation. The field is final, so it stays the same even if rows later
     * move.
     */
    private final int index;

    private KelurahanMemberClickListener(
            final KelurahanMemberFragment fragment,
            final Friend member,
            final int index) {
        this.fragment = fragment;
        this.member = member;
        this.index = index;
    }

    public static View.OnClickListener create(
            final KelurahanMemberFragment fragment,
            final Friend member,
            final int index) {
        return new KelurahanMemberClickListener(fragment, member, index);
    }

    @Override
    public void onClick(final View view) {
        KelurahanMemberFragment.onUnfollowClick(fragment, member, index, view);
    }

}
