/*
 * Builds its layout in code: a tab strip above a pager that takes the rest of the height, with the
 * unread list as page 0 and the read list as page 1. The child fragment manager makes the two
 * lists children of this fragment.
 */
package org.evriro.android.features.notification;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

/** The admin's notifications, in two tabs: unread, then read. */
public class NotificationAdminFragment extends BaseSupportFragment {

    public static NotificationAdminFragment newInstance() {
        return new NotificationAdminFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(inflater.getContext());
        root.addView(tabs);
        ViewPager pager = new ViewPager(inflater.getContext());
        // FragmentPagerAdapter tags its pages with the pager's id, so the pager must have one
        // before the adapter is set.
        pager.setId(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? NotificationUnReadFragment.newInstance() : NotificationReadFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Unread" : "Read";
            }
        });
        // Height 0 with weight 1 gives the pager all the height the tabs leave.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Tabs are built from getCount and getPageTitle, so both must stay in step with getItem.
        tabs.setupWithViewPager(pager);
        return root;
    }
}
