/*
 * Three staff tabs, built for either a report (Post2) or a forum thread. Both public constructors
 * pass to one private constructor, which stores the given subject and sets the other to null.
 * getItem creates each tab from whichever subject is set and gives it the shared listener.
 * instantiateItem records the fragment the pager shows, and getFragment reads that record.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import org.evriro.android.ui.dialog.DinasDialog;
import org.evriro.android.ui.dialog.LurahDialog;
import org.evriro.android.ui.dialog.StaffLurahDialog;

/**
 * The tabs of StaffDialog: the lurah, the kelurahan staff and the city departments (dinas) that
 * can be tagged on a report or a thread. Every tab reports the picked staff to the same listener;
 * getFragment gives the created tab at a position.
 */
public class StaffPagerAdapter extends FragmentPagerAdapter {
    /**
     * The titles are in page order; the array's length fixes both the tab count and the size of
     * pages.
     */
    private static final String[] TITLES = {"Lurah", "Staf Lurah", "Dinas"};

    private final Post2 place;
    private final ForumThread forum;
    private final ResultListener2 listener;
    private final Fragment[] pages = new Fragment[TITLES.length];

    public StaffPagerAdapter(FragmentManager fragmentManager, Context context, Post2 place, ResultListener2 listener) {
        // The context argument is not stored.
        this(fragmentManager, place, null, listener);
    }

    public StaffPagerAdapter(FragmentManager fragmentManager, Context context, ForumThread forum, ResultListener2 listener) {
        // The (Post2) cast makes this call resolve to the private constructor, because an untyped
        // null would also fit the public constructors' Context parameter.
        this(fragmentManager, (Post2) null, forum, listener);
    }

    private StaffPagerAdapter(FragmentManager fragmentManager, Post2 place, ForumThread forum, ResultListener2 listener) {
        super(fragmentManager);
        this.place = place;
        this.forum = forum;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // A non-null place takes priority. Otherwise the lurah and dinas tabs are built from
            // the forum thread.
            LurahDialog lurah = place != null ? LurahDialog.newStaffInstance(place) : LurahDialog.newClassInstance(forum);
            lurah.setSelectionListener(listener);
            return lurah;
        } else if (position == 1) {
            StaffLurahDialog staff = StaffLurahDialog.newInstance(place);
            staff.setListener(listener);
            return staff;
        }
        DinasDialog dinas = place != null ? DinasDialog.newInstance(place, false) : DinasDialog.newInstance(forum, false);
        dinas.setSelectionListener(listener);
        return dinas;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super.instantiateItem can return a fragment already held by the FragmentManager instead
        // of a getItem result, so storing it here keeps getFragment returning the live tab.
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public Fragment getFragment(int position) {
        // Returns null for a tab the pager has not instantiated yet.
        return pages[position];
    }
}
