/*
 * Hosts a five-page tabbed search screen: a ViewPager backed by SearchPagerAdapter, and a
 * TabLayout whose tabs get custom views. onActivityCreated builds the adapter, attaches it, then
 * builds the tabs, which read their titles from that adapter. Each page change restyles the tabs
 * and posts two flag events on the EventBus. A query passed to search() is pushed into the four
 * result pages, and a FilterClickEvent opens a filter dialog whose result goes to the
 * TopSearchFragment on the current page.
 */
package org.evriro.android.features.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.features.search.detail.SearchDetailFragment;
import org.evriro.android.features.search.dialog.NewSearchFilterDialog;
import org.evriro.android.features.search.dialog.SearchFilterDialog;
import org.evriro.android.features.search.top.TopSearchFragment;
import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import android.support.v4.content.ContextCompat;
import unnamed.ResultType;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBus;
import android.support.v4.app.FragmentPagerAdapter;
import unnamed.FilterClickEvent;
import unnamed.IntValue;
import unnamed.EnabledFlag;
import unnamed.VisibleFlag;

public class SearchNewFragment extends BaseSupportFragment implements ViewPager.OnPageChangeListener,
        SearchFilterDialog.SearchFilterListener {
    public static SearchNewFragment newInstance() {
        return new SearchNewFragment();
    }

    @Bind(R.id.indicator)
    TabLayout mIndicator;
    @Bind(R.id.pager)
    ViewPager mPager;

    /**
     * Created in onActivityCreated; setupTabs, createTabView, updateTabStyles and search all
     * dereference it, so none of them may run before then.
     */
    SearchPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = this.layoutInflater.inflate(R.layout.fragment_new_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pagerAdapter = new SearchPagerAdapter(getFragmentManagerCompat());
        mPager.setAdapter(pagerAdapter);
        try {
            // A limit of 5 with only 5 pages keeps every page's fragment alive once created, so a
            // page's list and state survive switching tabs.
            mPager.setOffscreenPageLimit(5);
        } catch (Exception e) {
            Log.e("masuk", "SearchNewFragment -> " + e.getMessage());
        }
        mPager.addOnPageChangeListener(this);
        setupTabs();
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    private void setupTabs() {
        // setupWithViewPager creates one tab per adapter page, and each tab then gets a custom
        // view. Tab 0 is built in its selected style here because the pager starts on page 0 and
        // onPageSelected does not run for that first page.
        mIndicator.setupWithViewPager(mPager);
        for (int i = 0; i < mIndicator.getTabCount(); i++) {
            TabLayout.Tab tab = mIndicator.getTabAt(i);
            View tabView;
            if (i == 0) {
                tabView = createTabView(i, true);
                tabView.setSelected(true);
            } else {
                tabView = createTabView(i, false);
            }
            tab.setCustomView(tabView);
        }
    }

    /**
     * The selected tab gets the balloon background and the others get none; text and colour are
     * reset to the same values for every tab. Each tab must already carry a custom view from
     * setupTabs, since getCustomView is dereferenced.
     */
    private void updateTabStyles(int selectedPosition) {
        for (int i = 0; i < mIndicator.getTabCount(); i++) {
            TextView tvTab = (TextView) mIndicator.getTabAt(i).getCustomView()
                    .findViewById(R.id.text_tab_title);
            if (i == selectedPosition) {
                tvTab.setText(pagerAdapter.getPageTitle(i));
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.blue500));
                tvTab.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.bg_white_ballon)
                );
            } else {
                tvTab.setText(pagerAdapter.getPageTitle(i));
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.blue500));
                tvTab.setBackground(null);
            }
        }
    }

    /**
     * Inflates one tab view without a parent and fills in the page title. Both branches use the
     * same text colour, so the balloon background added when selected is what marks the active
     * tab.
     */
    public View createTabView(final int position, final boolean selected) {
        final View view = LayoutInflater.from(context).inflate(R.layout.text_tab_view, null);
        TextView tvTab = (TextView) view.findViewById(R.id.text_tab_title);
        if (selected) {
            tvTab.setText(pagerAdapter.getPageTitle(position));
            tvTab.setTextColor(ContextCompat.getColor(context, R.color.blue500));
            try {
                tvTab.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.bg_white_ballon)
                );
            } catch (Exception e) {
                Log.e("masuk", "SearchNewFragment -> " + e.getMessage());
            }
        } else {
            tvTab.setText(pagerAdapter.getPageTitle(position));
            tvTab.setTextColor(ContextCompat.getColor(context, R.color.blue500));
            tvTab.setBackground(null);
        }
        return view;
    }

    public void search(String query) {
        pagerAdapter.search(query);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Runs on each page change. For page 3 (people) it posts EnabledFlag(false) and
     * VisibleFlag(true), and tab 3 takes the selected style.
     */
    @Override
    public void onPageSelected(int i) {
        postVisibilityEvent(i);
        postMapVisibilityEvent(i);
        updateTabStyles(i);
        Log.e("masuk", "onPageSelected position -> " + i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Reposts the EnabledFlag for the current page only when the event carries 1; any other value
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUMainPageChanged(IntValue event) {
        if (event.getValue() == 1) {
            postVisibilityEvent(mPager.getCurrentItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterClick(FilterClickEvent event) {
        // A dialog already registered under the class-name tag means one is open, so a second
        // click does not stack another.
        if (getFragmentManager().findFragmentByTag(NewSearchFilterDialog.class.getSimpleName()) != null) {
            return;
        }
        NewSearchFilterDialog searchFilterDialog = NewSearchFilterDialog.newInstance();
        // Making this fragment the dialog's target, with request code 101, gives the dialog a way
        // to reach back to this fragment.
        searchFilterDialog.setTargetFragment(this, 101);
        searchFilterDialog.show(getFragmentManager(), NewSearchFilterDialog.class.getSimpleName());
    }

    /**
     * EnabledFlag is true only on pages 0 and 1, the two TopSearchFragment pages; pages 2 to 4
     * post false.
     */
    private void postVisibilityEvent(int position) {
        boolean visible = position == 0 || position == 1;
        EventBus.post(new EnabledFlag(visible));
    }

    /**
     * VisibleFlag is false only on page 2, the map page; every other page posts true.
     */
    private void postMapVisibilityEvent(int position) {
        boolean visible = position != 2;
        EventBus.post(new VisibleFlag(visible));
    }

    @Override
    public void onFilterApplied(String filterId, String subFilterId) {
        // For pages 0 and 1, getItem returns the adapter's stored fragment, which instantiateItem
        // keeps pointing at the live instance. The cast holds only while one of those two pages is
        // current.
        TopSearchFragment currentFragment = (TopSearchFragment) pagerAdapter.getItem(mPager.getCurrentItem());
        currentFragment.setFilters(filterId, subFilterId);
    }

    @Override
    public void onResume() {
        super.onResume();
        getHostActivity().setTitle("Explore");
    }

    /**
     * Pages map to fragments as follows: 0 is top and 1 is live (TopSearchFragment with index 0
     * and 1), 2 is the map, and 3 is people and 4 is kelurahan (SearchDetailFragment with an empty
     * query). The four result fragments are created with the adapter, so search() can reach them
     * even before their pages are shown.
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {
        TopSearchFragment topFragment = TopSearchFragment.newInstance(0, "");
        TopSearchFragment liveFragment = TopSearchFragment.newInstance(1, "");
        SearchDetailFragment kelurahanFragment = SearchDetailFragment.newInstance("", ResultType.KELURAHAN);
        SearchDetailFragment peopleFragment = SearchDetailFragment.newInstance("", ResultType.PEOPLE);

        public SearchPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            BaseSupportFragment fragment;
            switch (i) {
                case 0:
                    fragment = topFragment;
                    break;
                case 1:
                    fragment = liveFragment;
                    break;
                case 2:
                    // Page 2 is not cached; each call builds a new map fragment, so
                    // instantiateItem has no field to update for it.
                    fragment = MapClusterMarkerTabsFragment.newInstance(null, null, 1, "ic_1lois");
                    break;
                case 3:
                    fragment = peopleFragment;
                    break;
                default:
                    fragment = kelurahanFragment;
                    break;
            }
            return fragment;
        }

        /**
         * FragmentPagerAdapter reuses a fragment already in the manager under this position's tag
         * instead of calling getItem, for example after recreation. Storing it back keeps search()
         * and onFilterApplied aimed at the instance on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    topFragment = (TopSearchFragment) fragment;
                    break;
                case 1:
                    liveFragment = (TopSearchFragment) fragment;
                    break;
                case 3:
                    peopleFragment = (SearchDetailFragment) fragment;
                    break;
                case 4:
                    kelurahanFragment = (SearchDetailFragment) fragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = context.getString(R.string.search_top);
                    break;
                case 1:
                    title = context.getString(R.string.search_live);
                    break;
                case 2:
                    title = context.getString(R.string.maps);
                    break;
                case 3:
                    title = context.getString(R.string.search_citizen);
                    break;
                default:
                    title = context.getString(R.string.search_neighborhood);
                    break;
            }
            return title;
        }

        /**
         * The top and live pages run the search directly. The two detail pages take it through
         * setQuery, which clears their list before searching.
         */
        public void search(String query) {
            topFragment.search(query);
            liveFragment.search(query);
            kelurahanFragment.setQuery(query);
            peopleFragment.setQuery(query);
        }
    }
}
