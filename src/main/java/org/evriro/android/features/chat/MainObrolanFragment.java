/*
 * Hosts the chat tabs. After the activity exists, it wires a ChatPagerAdapter into the ViewPager
 * and TabLayout, then keeps the tab badges in step with NotifEvents and incoming Qiscus comments
 * that arrive over the EventBus. Selecting a page tells the old and new pages' channel fragments
 * that they were left and entered. It also clears that tab's badge and posts a NotifEvent once no
 * badge is visible. pagerAdapter is only created in setupPager, so the badge handlers rely on
 * onActivityCreated having run.
 */
package org.evriro.android.features.chat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;

import org.evriro.android.R;
import org.evriro.android.features.chat.qiscus.PreChannelRoomFragment;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.EventBus;
import unnamed.ChatPagerAdapter;
import com.qiscus.sdk.data.model.QiscusComment;
import unnamed.NotifEvent;
import com.qiscus.sdk.event.QiscusCommentReceivedEvent;
import unnamed.Session;
import org.greenrobot.eventbus.Subscribe;

public class MainObrolanFragment extends BaseSupportFragment implements ViewPager.OnPageChangeListener {

    @Bind(R.id.pager)
    ViewPager pager;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.imgBack)
    MaterialMenuView imgBack;

    /**
     * Index of the page last reported as selected. It is only updated for positions the adapter
     * has a fragment for, so it always names a page whose channel fragment can be told it was
     * left.
     */
    int currentPage = 0;

    private ChatPagerAdapter pagerAdapter;

    public static MainObrolanFragment newInstance() {
        return new MainObrolanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_obrolan, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart until onDestroy, so events keep arriving while the
        // fragment is stopped but not yet destroyed.
        EventBus.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregisterSafely(this);
    }

    @Subscribe
    public void onUpdateNotifBadge(final NotifEvent event) {
        // Each flag picks its own tab, and a false flag sends the update to tab 3 instead. For
        // example, with isChannel true, district and city false, and showBadge true, the badge is
        // set on tab 2 and twice on tab 3.
        if (!event.isIgnoredByTabs()) {
            Log.d("notifm", "UpdateNotifBadge_MainObrolanFragment," + event.isChannel() + "," + event.isCity() + "," + event.isDistrict());
            pagerAdapter.setBadgeVisible(tabLayout, event.isChannel() ? 2 : 3, event.isShowBadge());
            pagerAdapter.setBadgeVisible(tabLayout, event.isDistrict() ? 1 : 3, event.isShowBadge());
            pagerAdapter.setBadgeVisible(tabLayout, event.isCity() ? 0 : 3, event.isShowBadge());
        }
    }

    @Subscribe
    public void onGetNewQiscusComment(final QiscusCommentReceivedEvent event) {
        QiscusComment comment = event.getQiscusComment();
        Log.d("notifm", "ongetQiscusssComent" + comment.getRoomId());

        // Own messages never raise a badge. The room id is turned into a string and compared
        // case-insensitively with each stored channel id that is set, so room 42 matches a stored
        // "42". The matching tab gets a badge, and each non-matching check sets it on tab 3.
        if (!comment.isMyComment()) {
            if (Session.getChannelId() != null) {
                boolean isChanel = Session.getChannelId().equalsIgnoreCase(String.valueOf(comment.getRoomId()));
                Log.d("isChanel", Session.getChannelId());
                pagerAdapter.setBadgeVisible(tabLayout, isChanel ? 2 : 3, true);
            }
            if (Session.getCityChannelId() != null) {
                boolean isChanelCity = Session.getCityChannelId().equalsIgnoreCase(String.valueOf(comment.getRoomId()));
                pagerAdapter.setBadgeVisible(tabLayout, isChanelCity ? 0 : 3, true);
                Log.d("isChanelCity", Session.getCityChannelId());
            }
            if (Session.getDistrictChannelId() != null) {
                boolean isChanelDistric = Session.getDistrictChannelId().equalsIgnoreCase(String.valueOf(comment.getRoomId()));
                pagerAdapter.setBadgeVisible(tabLayout, isChanelDistric ? 1 : 3, true);
                Log.d("isChanelDistric", Session.getDistrictChannelId());
            }


        }
    }

    private void setupPager() {
        imgBack.setState(MaterialMenuDrawable.IconState.ARROW);
        pagerAdapter = new ChatPagerAdapter(context, getFragmentManagerCompat());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        // Keeps up to five pages on each side of the current one alive, so channel pages are not
        // destroyed and rebuilt while swiping.
        pager.setOffscreenPageLimit(5);

        // setupWithViewPager creates one tab per adapter page, which is why setupTabs can only
        // give them custom views after it.
        tabLayout.setupWithViewPager(pager);
        setupTabs();
    }


    private void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.createTabView(i));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("notifm", "onPageSelected : position = " + position);


        // A position beyond the adapter's fragment list skips the left/entered hand-off and leaves
        // currentPage unchanged, but its badge is still cleared below.
        if (position < pagerAdapter.getFragments().size()) {
            if (currentPage != position) {
                if (pagerAdapter.getFragments().get(currentPage).getChannelFragment() != null) {
                    pagerAdapter.getFragments().get(currentPage).getChannelFragment().onPageLeft();
                }
                if (pagerAdapter.getFragments().get(position).getChannelFragment() != null) {
                    pagerAdapter.getFragments().get(position).getChannelFragment().onPageEntered();
                }
            }
            currentPage = position;
        }

        pagerAdapter.setBadgeVisible(tabLayout, position, false);

        // Posted only when clearing this tab left no badge showing anywhere in the strip.
        if (!pagerAdapter.checkNotifBadgeVisibility(tabLayout)) {
            EventBus.post(new NotifEvent(false, true));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick(R.id.imgBack)
    public void OnBackClick() {
        ((MainActivity) getHostActivity()).resetToHome();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped until setupPager has built the adapter; after that, every resume posts a
        // NotifEvent.
        if (pagerAdapter != null) {
            EventBus.post(new NotifEvent(false, false, true, false, false));
        }
    }
}
