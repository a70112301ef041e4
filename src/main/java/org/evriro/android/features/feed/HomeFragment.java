/*
 * Hosts the app's main pages in a ViewPager with an icon indicator, and keeps the host
 * MainActivity's toolbar, header shadow and badges in step with the selected page.
 * onActivityCreated builds the adapter only when the pager has none, then registers two page
 * listeners. The first is the fragment itself, which attaches the shared scroll listener and loads
 * the selected page. The second is an anonymous one that posts the position, updates toolbar and
 * header, and for pages 1 and 2 marks items seen before reloading counts. Event bus handlers only
 * receive events between onStart and onStop.
 */
package org.evriro.android.features.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.IconPageIndicator;

import unnamed.AbsScrollListener;
import unnamed.ActionBarHelper;
import unnamed.BadgeClickEvent;
import unnamed.Callback;
import unnamed.NotificationApi;
import unnamed.EventBus;
import unnamed.HomePagerAdapter;
import unnamed.IntValue;
import unnamed.ListScrollController;
import unnamed.NotificationResponse;
import unnamed.PageSelectedEvent;
import com.qiscus.sdk.event.QiscusCommentReceivedEvent;
import unnamed.RangeChecks;
import unnamed.SettingHelper;
import unnamed.Session;
import unnamed.StringValue;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabState;
import unnamed.VideoViewRef;

public class HomeFragment extends BaseSupportFragment implements ViewPager.OnPageChangeListener, IconPageIndicator.IconClickListener {

    /**
     * Filled by the generated ViewBinder when onCreateView binds the layout, and null before that.
     */
    @Bind(R.id.pager) ViewPager mViewPager;
    @Bind(R.id.indicator) IconPageIndicator mIndicator;
    @Bind(R.id.shadowBottom) View shadowBottom;
    /**
     * Replaced by a new NotificationApi on every request, so it only points at the latest loader.
     */
    private NotificationApi notifLoader;

    /**
     * Null until onActivityCreated creates it; onPageSelected, onPageScrolled, setTitle and search
     * throw NullPointerException if they run earlier.
     */
    private HomePagerAdapter pagerAdapter;
    /**
     * One instance is handed to every page's list, so all pages report to the same listener.
     */
    private ScrollListener scrollListener = new ScrollListener();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout params, and the fragment manager
        // adds the returned view.
        View rootView = layoutInflater.inflate(R.layout.fragment_collect, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // A signed-in profile for which isKelurahanJoined() is false is sent to SignUpAct, but the
        // setup below still runs.
        if (Session.getProfile() != null && !Session.isKelurahanJoined()) {
            SignUpAct.startNewTask(context);
        }
        // Adapter, indicator and the extra page listener are built whenever the pager view is new.
        // pagerAdapter is assigned only in this branch.
        if (mViewPager.getAdapter() == null) {
            pagerAdapter = new HomePagerAdapter(context, getFragmentManagerCompat());
            mViewPager.setAdapter(pagerAdapter);
            // setupPager below sets this to 3, so the limit in effect after setup is 3.
            mViewPager.setOffscreenPageLimit(4);

            // Its clicks arrive in onIconClicked, which opens ReportAct for position 2.
            mIndicator.addExtraIcon(2, R.drawable.ic_footer_fab_text, R.string.report);
            mIndicator.setIconButtonClickListener(this);
            mIndicator.setViewPager(mViewPager);
            setupPager();
            mViewPager.addOnPageChangeListener(this);
            loadNotifications();

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {

                    EventBus.post(new IntValue(position));
                    updateToolbarForPage(position);
                    updateHeaderForPage(position);
                    updateHomeHeader(position);
                    onTabChanged(position);

                    // Page 0 posts PageSelectedEvent. Pages 1 and 2 mark notifications or more
                    // items seen and reload counts only when the reply is non-null. Any other page
                    // reloads at once.
                    if (position == 0) {
                        EventBus.post(new PageSelectedEvent(position));
                    } else if (position == 1) {
                        notifLoader = new NotificationApi(getActivity());
                        notifLoader.markNotificationsSeen(new Callback<String>() {
                            @Override public void handle(String data, Bundle params) {
                                super.handle(data, params);
                                if (data != null) {
                                    try {
                                        loadNotifications();
                                    }catch (Exception exception){
                                        Log.e("loadNotificationSeen","-> "+exception.getMessage());
                                    }
                                }
                            }
                        });
                    } else if (position == 2) {
                        notifLoader = new NotificationApi(getActivity());
                        notifLoader.markMoreSeen(new Callback<String>() {
                            @Override public void handle(String data, Bundle params) {
                                super.handle(data, params);
                                if (data != null) {
                                    try {
                                        loadNotifications();
                                    }catch (Exception exception){
                                        Log.e("loadMoreSeen","-> "+exception.getMessage());
                                    }
                                }
                            }
                        });
                    } else {
                        try {
                            loadNotifications();
                        }catch (Exception exception){
                            Log.e("LoadNotifHome","-> "+exception.getMessage());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the @Subscribe handlers below fire only while
        // the fragment is started.
        EventBus.registerSafely(this);
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.unregisterSafely(this);
    }

    /**
     * Each cast of getActivity() to MainActivity in these helpers throws ClassCastException under
     * another host. Stores the position in TabState.selectedTab for code elsewhere.
     */
    private void onTabChanged(int position) {
        ((MainActivity) getActivity()).refreshNotifBadge(position);
        TabState.selectedTab = position;
    }

    /**
     * 0 shows the home toolbar. 1 hides the toolbar and the header. 2 shows search and 3 shows the
     * profile toolbar. Any other page takes its title from the adapter, and only that branch
     * catches a failed cast.
     */
    private void updateToolbarForPage(int position) {
        if (position == 0) {
            ((MainActivity) getActivity()).showHomeToolbar();
        } else if (position == 1) {
            ((MainActivity) getActivity()).hideToolbar();
            // Hides the marker on indicator item 1 when that page opens; onGetNewQiscusComment
            // shows it again.
            mIndicator.setItemVisibility(position, false);
            setHeaderVisible(false);
        } else if (position == 2) {

            ((MainActivity) getActivity()).showSearchToolbar();
        } else if (position == 3) {
            ((MainActivity) getActivity()).showProfileToolbar(true);
        } else {
            try {
                ((MainActivity) getActivity()).hideSearchToolbar();
                ((MainActivity) getActivity()).showProfileToolbar(false);
                ((MainActivity) getActivity()).setToolbarTitle(pagerAdapter.getPageTitle(position));
            } catch (Exception e) {
                Log.e("HomePager", "Host activity is not main activity");
            }
        }
    }

    private void updateHeaderForPage(int position) {

        // Pages 1 and 2 hide the header shadow and the others show it. Only the showing branch is
        // guarded against a different host.
        if (position == 1 || position == 2) {
            ((MainActivity) getActivity()).hideShadow();
        } else {
            try {
                ((MainActivity) getActivity()).showShadow();
            } catch (Exception e) {
                Log.e("setupShadowHeader", "Host activity is not main activity");
            }
        }
    }

    private void updateHomeHeader(int position) {

        // Applies only to the profile with id 481 and repeats the shadow rule of
        // updateHeaderForPage. Nothing happens while no profile is signed in.
        if (Session.getProfile() != null && Session.getProfile().getId() == 481) {
            if (position == 1 || position == 2) {
                ((MainActivity) getActivity()).hideShadow();
            } else {
                ((MainActivity) getActivity()).showShadow();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNotifications();
    }

    /**
     * Each call makes a new NotificationApi. On a non-null reply, the message and the five counts
     * are copied into a new NotificationResponse for the indicator, and the message is posted as a
     * StringValue. Any exception during that is logged and dropped.
     */
    public void loadNotifications() {

        notifLoader = new NotificationApi(getActivity());
        notifLoader.loadAllNotifications(new Callback<NotificationResponse>() {
            @Override public void handle(NotificationResponse data, Bundle params) {
                super.handle(data, params);
                if (data != null) {
                    try {
                        NotificationResponse r = new NotificationResponse(data.getMentionCount(),data.getMessage(), data.getBadgeCount(), data.getReplyCount(), data.getChatCount(), data.getNotifCount());
                        mIndicator.setData(r);
                        EventBus.post(new StringValue(data.getMessage()));
                    }catch (Exception exception){
                        Log.e("loadNotifAll","-> "+exception.getMessage());
                    }

                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_filter:
                if (isOnFirstTab()) {
                } else if (isOnNotifTab()) {
                }

                break;
            case R.id.menu_setting:
                SettingAct.startForResult(this);
                break;
        }
        // Even for handled items the superclass result is returned, so this method never reports
        // an item as consumed on its own.
        return super.onOptionsItemSelected(item);
    }

    public void setupPager() {
        try {
            mViewPager.setOffscreenPageLimit(3);
        } catch (Exception exception) {
            Log.e("masuk", "-> mViewPager.setOffscreenPageLimit(3);");
        }
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll callback, so the page keeps being given the shared listener. The
        // page fragment must implement ListScrollController or the cast throws, and a null result
        // is skipped.
        ListScrollController listController = (ListScrollController) pagerAdapter.getFragmentAt(position);
        if (listController != null) {
            listController.setOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onPageSelected(int position) {
        EventBus.post(VideoViewRef.empty());
        ActionBarHelper.invalidateOptionsMenu(getHostActivity());

        ListScrollController listController = (ListScrollController) pagerAdapter.getFragmentAt(position);
        if (listController != null) {
            listController.setOnScrollListener(scrollListener);
        }

        // && binds tighter than ||. updatePage(1, position) runs when not on page 1 and
        // isNewFormat holds, or when on page 2 and isOldFormat does not. Both tab checks read
        // getCurrentItem(), not position.
        if (!isOnNotifTab() && RangeChecks.isNewFormat(pagerAdapter.getPageType()) || isOnLoadMoreTab() && !RangeChecks.isOldFormat(pagerAdapter.getPageType())) {

            pagerAdapter.updatePage(1, position);
        }

        pagerAdapter.loadPage(position, null, scrollListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result for request code 547 reapplies SettingHelper's feed sorting to the
        // current page.
        if (resultCode == Activity.RESULT_OK && requestCode == 547) {
            pagerAdapter.updatePage(SettingHelper.getInstance().getFeedSorting(),
                    mViewPager.getCurrentItem());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private boolean isOnNotifTab() {
        return mViewPager.getCurrentItem() == 1;
    }

    private boolean isOnLoadMoreTab() {
        return mViewPager.getCurrentItem() == 2;
    }

    private boolean isOnFirstTab() {
        return mViewPager.getCurrentItem() == 0;
    }

    @Override
    public void onIconClicked(int position) {
        Log.e("masuk", "onIconButtonClick -> " + position);
        // Only position 2, the extra icon added in onActivityCreated, has an action; other clicks
        // are only logged.
        if (position == 2) {
            ReportAct.start(getHostActivity());
        }
    }

    public void selectPage(int i) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(i);
        }
    }


    @Subscribe
    public void onGetNewQiscusComment(QiscusCommentReceivedEvent event) {

        Log.d("notifm", "onGetNewQiscusComment");
        event.getQiscusComment();
        mIndicator.setItemVisibility(1, true);
    }


    @Subscribe
    public void onNotifBadgeClick(BadgeClickEvent event) {

        Log.d("notifm", "onNotifBadgeClick");
        // Events with isVisible false are ignored. Otherwise the item 1 marker follows isActive: a
        // visible, inactive event hides it.
        if (event.isVisible()) {
            mIndicator.setItemVisibility(1, event.isActive() && event.isVisible());
        }
    }

    /**
     * The private constructor means only this fragment creates it. Scroll-state changes are
     * ignored here.
     */
    class ScrollListener extends AbsScrollListener {
        private ScrollListener() {
        }

        @Override
        public synchronized void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    }

    public IconPageIndicator getIndicator() {
        return mIndicator;
    }

    /**
     * Indicator and bottom shadow always change together. Showing them also selects page 0, so
     * every caller passing true lands on the first page.
     */
    public void setHeaderVisible(boolean visible) {
        mIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        shadowBottom.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            selectPage(0);
        }
    }

    public void setTitle(String title) {
        pagerAdapter.setTitle(title);
    }

    /** Shows the search page and searches there for the query. */
    public void search(String query) {
        selectPage(2);
        pagerAdapter.search(query);
    }

    /** Reloads the badge counts. */
    public void refresh() {
        loadNotifications();
    }

    /** After signing in again: back to the feed page with fresh badge counts. */
    public void handleSessionInvalid() {
        setHeaderVisible(true);
        loadNotifications();
    }

    /** Shows the header and the page numbered mode (1 is the feed). */
    public void setMode(int mode) {
        setHeaderVisible(true);
        // setHeaderVisible has already selected page 0, so this moves again. Mode 3 ends on page
        // 2, and mode 0 gives -1, which ViewPager clamps to page 0.
        selectPage(mode - 1);
    }

    public void setSearchMode(boolean visible) {
        setHeaderVisible(visible);
    }

    /** The pager holding the pages; hidden while a sub-screen shows. */
    public View getListView() {
        return mViewPager;
    }
}
