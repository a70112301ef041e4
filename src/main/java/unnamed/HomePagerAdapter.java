package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.AbsListView;

import org.evriro.android.R;
import org.evriro.android.features.chat.MainObrolanFragment;
import org.evriro.android.features.kelurahan.KelurahanAndFeedContainerFragment;
import org.evriro.android.features.profile.ProfileNewFragment;
import org.evriro.android.features.search.SearchNewFragment;
import org.evriro.android.widgets.IconPageIndicator;

/**
 * Pages of the home screen: the feed of the joined kelurahan, chat, search and the own profile,
 * with the icon and title of each tab. Keeps the feed sorting that updatePage applies.
 */
public class HomePagerAdapter extends FragmentPagerAdapter implements IconPageIndicator.IconTabProvider {
    private static final int[] ICONS = {R.drawable.ic_timeline, R.drawable.ic_send_chat,
            R.drawable.ic_search_place, R.drawable.ic_profile_indicator_complete};
    private static final int[] TITLES = {R.string.feed, R.string.chat, android.R.string.search_go,
            R.string.profile};

    private final Context context;
    private final Fragment[] pages = new Fragment[ICONS.length];
    private int pageType = SettingHelper.getInstance().getFeedSorting();
    private String title;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                UserProfile3 profile = AppPrefs.getProfile();
                // Without a joined kelurahan the container sends the user to sign-up.
                return KelurahanAndFeedContainerFragment.newInstance(
                        profile != null && !StringUtils.isNullOrEmpty(profile.getKelurahanJoin())
                                ? new Community(profile.getKelurahanJoin(), profile.getDistrict()) : null);
            case 1:
                return MainObrolanFragment.newInstance();
            case 2:
                return SearchNewFragment.newInstance();
            default:
                return ProfileNewFragment.newInstance();
        }
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title != null ? title : context.getString(TITLES[position]);
    }

    @Override
    public int getIconResId(int index) {
        return ICONS[index];
    }

    @Override
    public int getTitleResId(int index) {
        return TITLES[index];
    }

    /**
     * The page at position if it holds a scrollable list, else null (pages not created yet too).
     */
    public Fragment getFragmentAt(int position) {
        Fragment page = position < pages.length ? pages[position] : null;
        return page instanceof ListScrollController ? page : null;
    }

    /** The feed sorting last applied to the pages. */
    public int getPageType() {
        return pageType;
    }

    /** Applies a feed sorting to the list of the page at position. */
    public void updatePage(int sorting, int position) {
        pageType = sorting;
        ListScrollController page = (ListScrollController) getFragmentAt(position);
        if (page != null) {
            page.setSortOrder(sorting);
        }
    }

    /** Gives the page's list the scroll listener, and the title when one is given. */
    public void loadPage(int position, String pageTitle, AbsListView.OnScrollListener listener) {
        if (pageTitle != null) {
            setTitle(pageTitle);
        }
        ListScrollController page = (ListScrollController) getFragmentAt(position);
        if (page != null) {
            page.setOnScrollListener(listener);
        }
    }

    /** Hands the query to the search page once it exists. */
    public void search(String query) {
        if (pages[2] != null) {
            ((SearchNewFragment) pages[2]).search(query);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
