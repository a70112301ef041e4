/*
 * Three ranking tabs. getItem creates each tab's fragment, instantiateItem records the fragment
 * the pager actually shows, and setSorting passes a sort type to whichever government and business
 * tabs have been recorded so far.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.ranking.RankingGovernmentFragment;
import org.evriro.android.ui.fragments.ranking.RankingPublicFragment;
import org.evriro.android.ui.fragments.ranking.RankingSwastaFragment;

/**
 * The ranking screen's tabs: citizens (public), government by level, and businesses. The sorting
 * picked on the screen goes to the government and business rankings.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    /**
     * The length of 3 is also the tab count. A slot stays null until the pager builds or restores
     * that page.
     */
    private final Fragment[] pages = new Fragment[3];

    public SectionsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return RankingPublicFragment.newInstance();
        }
        return position == 1 ? new RankingGovernmentFragment() : RankingSwastaFragment.newInstance();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // super.instantiateItem may return a fragment the FragmentManager already holds instead of
        // a new getItem result, so recording it here keeps pages pointing at the live tab.
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Public" : position == 1 ? "Government" : context.getString(R.string.swasta);
    }

    public void setSorting(int sorting) {
        // Tabs not yet instantiated are skipped and get no sort type from this call.
        if (pages[1] != null) {
            ((RankingGovernmentFragment) pages[1]).setSortType(sorting);
        }
        if (pages[2] != null) {
            ((RankingSwastaFragment) pages[2]).setSortType(sorting);
        }
    }
}
