/*
 * Shows the "More" screen: a set of menu rows that each start another screen, most after logging a
 * tracking event through the host activity, plus a pager and indicator bound for display.
 * Injection happens in onAttachComplete, views are bound in onCreateView and released in
 * onDestroyView, and onActivityCreated tints the ten clickable rows once views exist. One shared
 * object is handed out by getInstance until it is destroyed.
 */
package org.evriro.android.features.more;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.features.forum.ForumListAct;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.ranking.RankingSurveyorAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.ui.activities.ChatAct;
import org.evriro.android.ui.activities.HelpAct;
import org.evriro.android.ui.activities.MyCollectionAct;
import org.evriro.android.ui.activities.SettingAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.ModifiedInkPageIndicator;

import org.greenrobot.eventbus.Subscribe;
import unnamed.ContextHelper;
import unnamed.StringHolder;
import unnamed.ReportService;
import unnamed.AppLauncher;
import unnamed.Session;
import unnamed.ViewTinter;

public class MoreFragment extends BaseSupportFragment {
    @Bind(R.id.linearAdv)
    LinearLayout linearAdv;
    @Bind(R.id.linearMore1)
    LinearLayout linearMore1;
    @Bind(R.id.linearMore2)
    LinearLayout linearMore2;
    @Bind(R.id.linearMore3)
    LinearLayout linearMore3;
    @Bind(R.id.linearProfile)
    LinearLayout linearProfile;
    @Bind(R.id.linearShop)
    LinearLayout linearShop;
    @Bind(R.id.linearDiskusi)
    LinearLayout linearDiskusi;
    @Bind(R.id.linearInvite)
    LinearLayout linearInvite;
    @Bind(R.id.linearMap)
    LinearLayout linearMap;
    @Bind(R.id.linearRanking)
    LinearLayout linearRanking;
    @Bind(R.id.linearFavorite)
    LinearLayout linearFavorite;
    @Bind(R.id.linearHelp)
    LinearLayout linearHelp;
    @Bind(R.id.linearSettings)
    LinearLayout linearSettings;
    @Bind(R.id.linearMoreApp)
    LinearLayout linearMoreApp;

    /**
     * Parsed once when the class loads and shared by every row tint.
     */
    private static final int tintColor=Color.parseColor("#C5C5C5");

    private static MoreFragment instance = null;

    int currentPage = 0;
    @Inject
    public ReportService presenter;

    @Bind(R.id.viewPager)
    ParallaxViewPager mParallaxViewPager;
    @Bind(R.id.inkPagerIndicator)
    ModifiedInkPageIndicator inkPagerIndicator;

    /**
     * Creates the instance on first call and returns that same object until it is destroyed, so
     * field values such as currentPage carry over between uses.
     */
    public static MoreFragment getInstance() {
        if (instance == null) {
            instance = new MoreFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    ContextHelper contextHelper;

    @Override
    protected void onAttachComplete() {
        super.onAttachComplete();
        // Fills presenter from the base class's app component once attachment has finished.
        getAppComponent().injectMore(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);
        // A new helper is built for each view and cleared in onDestroyView, so it lives only as
        // long as the layout.
        contextHelper=new ContextHelper(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all view fields; because getInstance can hand this same object out
        // again, leaving them set would keep the old views alive.
        ButterKnife.unbind(this);
        contextHelper = null;
    }

    @Override
    public void onDestroy() {
        // The static singleton would otherwise keep this fragment, its context and presenter (and so the old activity).
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound the rows; linearAdv and linearMore1 to linearMore3 are
        // left untinted.
        ViewTinter.tint(linearProfile, tintColor);
        ViewTinter.tint(linearShop, tintColor);
        ViewTinter.tint(linearDiskusi, tintColor);
        ViewTinter.tint(linearInvite, tintColor);
        ViewTinter.tint(linearMap, tintColor);
        ViewTinter.tint(linearRanking, tintColor);
        ViewTinter.tint(linearFavorite, tintColor);
        ViewTinter.tint(linearHelp, tintColor);
        ViewTinter.tint(linearSettings, tintColor);
        ViewTinter.tint(linearMoreApp, tintColor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAvatarEvent(StringHolder event) {
        // Only logs the received value; nothing on screen changes here.
        Log.e("masuk", "onChangeAvatarEvent -> " + event.getValue());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so each return to this screen counts as a "More" view.
        getHostActivity().trackEvent("More");
    }

    @OnClick(R.id.linearProfile)
    void linearProfile() {
        // The row bound to linearProfile logs "Chat" and opens the chat screen.
        getHostActivity().trackEvent("Chat");
        ChatAct.start(context);
    }

    @OnClick(R.id.linearShop)
    void linearShop() {
        getHostActivity().trackEvent("Avatar Shop");
        ShopAct.start(context);
    }

    @OnClick(R.id.linearDiskusi)
    void linearDiskusi() {
        getHostActivity().trackEvent("Discussion");
        ForumListAct.start(context);
    }

    @OnClick(R.id.linearInvite)
    void linearInvite() {
        // Unlike most rows, the invite, map and more-app clicks log no tracking event.
        NewInviteActivity.start(context);
    }

    @OnClick(R.id.linearMap)
    void linearMap() {
        SettingAct.startMap(context);
    }

    @OnClick(R.id.linearRanking)
    void linearRanking() {
        getHostActivity().trackEvent("Ranking");
        // Session.getProfile() must be non-null here; a profile with a surveyor entry gets the
        // surveyor ranking, any other the general ranking.
        if (Session.getProfile().getSurveyor() != null) {
            RankingSurveyorAct.start(context);
        } else {
            RankingAct.start(context);
        }

    }

    @OnClick(R.id.linearFavorite)
    void linearFavorite() {
        getHostActivity().trackEvent("Favorites");
        MyCollectionAct.start(context);
    }

    @OnClick(R.id.linearHelp)
    void linearHelp() {
        getHostActivity().trackEvent("Help");
        HelpAct.start(context);
    }

    @OnClick(R.id.linearSettings)
    void linearSettings() {
        getHostActivity().trackEvent("Settings");
        SettingAct.start(context);
    }

    @OnClick(R.id.linearMoreApp)
    void linearMoreApp() {
        // Launches the same package that MenuFragment's footer row launches.
        AppLauncher.launchApp("com.qlue.minipolis");
    }
}
