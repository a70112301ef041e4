/*
 * Shows the side menu for the signed-in user: a list with an added header and footer, profile
 * details pushed in through MenuView.showItem, and footer rows that launch another app.
 * Dependencies are injected in onCreate, views are bound in onCreateView, and onActivityCreated
 * attaches the adapter, so adapter and presenter exist before view code uses them. Event-bus
 * messages update the event shown by the adapter and refresh the gem count from the session
 * profile.
 */
package org.evriro.android.features.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.adapter.MenuAdapter;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.wallet.BalanceAct;
import org.evriro.android.ui.fragments.common.MvpFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.MvpPresenter;
import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PostSavedEvent;
import unnamed.MenuClickListener;
import unnamed.MenuPresenter;
import unnamed.MenuView;
import unnamed.MenuComponentFactory;
import unnamed.StringValue;
import unnamed.FollowResult;
import unnamed.UserProfile3;
import unnamed.ReportSummary;
import unnamed.AppLauncher;
import unnamed.ImageLoader;
import unnamed.WallpaperLoader;
import unnamed.Session;
import unnamed.ViewTinter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MenuFragment extends MvpFragment implements MenuView {

    @Bind(R.id.lvContent)ListView mListView;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.imgWallpaper) ImageView imgWallpaper;

    @Bind(R.id.txtTotalFolowing) TextView txtTotalFollowing;
    @Bind(R.id.txtTotalFolowers) TextView txtTotalFollowers;
    @Bind(R.id.txtUsername)TextView txtUsername;
    @Bind(R.id.txtGem) TextView txtGem;
    @Bind(R.id.txtCaption) TextView txtWallet;
    @Bind(R.id.txtCurrentLevel) TextView txtCurrentLevel;
    @Bind(R.id.lyContent)View lyContent;
    @Inject
    public MenuAdapter adapter;

    @Bind(R.id.menu_info_wallet)View lyWallet;
    @Bind(R.id.txtEvent)FontTextView txtEvent;
    @Bind(R.id.txtWaitCount)TextView txtWaitCount;
    @Bind(R.id.txtProcessCount)TextView txtProcessCount;
    @Bind(R.id.txtCompleteCount)TextView txtCompleteCount;

    @Bind(R.id.lyBottom)LinearLayout mFooterContainer;
    /**
     * Static, so the last event name received survives fragment recreation and is handed to each
     * new adapter in onActivityCreated; it stays empty until the first StringValue arrives.
     */
    static String currentEvent = "";

    @Override
    public MvpPresenter createPresenter() {
        // Returns the presenter field injected in onCreate, so the base class works with the same
        // object this fragment calls in onResume.
        return getPresenter();
    }

    @Inject
    public MenuPresenter presenter;

    public MenuPresenter getPresenter(){
        return presenter;
    }

    /**
     * With the default subscribe mode this runs on the posting thread; the value is stored in the
     * static field first so a later onActivityCreated reuses it, then the rows are redrawn.
     */
    @Subscribe
    public void onEvent(StringValue stringValue){
        currentEvent=stringValue.getValue();
        adapter.setEvent(currentEvent);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView and onActivityCreated dereference adapter
        // and presenter.
        MenuComponentFactory.create(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu,container,false);
        ListView lvContent = (ListView)view.findViewById(R.id.lvContent);

        // Header and footer are attached before ButterKnife.bind; ListView's findViewById also
        // searches its header and footer views, so the binder's required lookups can reach views
        // inside them.
        lvContent.addHeaderView(layoutInflater.inflate(R.layout.fragment_menu_header, lvContent, false));
        lvContent.addFooterView(layoutInflater.inflate(R.layout.fragment_menu_footer, lvContent, false));
        ButterKnife.bind(this, view);
        addFooterItems();
        return view;
    }

    private void addFooterItems() {
        final int[] images = {R.drawable.ic_minipolis };
        String[] texts = {"Sample Play : Minipolis" };
        final String[] packages = {"com.qlue.minipolis" };

        // Only when the container holds more than two children does this loop remove any; the
        // children at indices 0 and 1 are never touched.
        if(mFooterContainer.getChildCount()>2){
            for (int i = 0; i < mFooterContainer.getChildCount(); i++) {
                if(i>1){
                    mFooterContainer.removeViewAt(i);
                }
            }
        }

        // images, texts and packages are parallel arrays, so entry i of each describes one footer
        // row; with one entry per array this adds a single row.
        for (int i = 0; i < images.length; i++) {
            View mView = layoutInflater.inflate(R.layout.list_item_menu, mListView, false);
            ImageView imgContent = ButterKnife.findById(mView, R.id.imgContent);
            TextView txtTitle = ButterKnife.findById(mView, R.id.txtTitle);

            imgContent.setImageResource(images[i]);
            txtTitle.setText(texts[i]);
            // The listener receives the whole packages array plus the index, so the package name
            // is looked up at click time.
            mView.setOnClickListener(MenuClickListener.create(packages, i));
            mFooterContainer.addView(mView);
        }
    }

    private static void openPackage(String[] packages, int position, View view) {
        AppLauncher.launchApp(packages[position]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewTinter.tint(lyContent, ContextCompat.getColor(context,R.color.white));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter.setEvent(currentEvent);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so figures changed on other screens are reloaded
        // when the user comes back.
        presenter.loadSavedItem();
    }

    @OnClick(R.id.lyAvatar)
    public void onAvatarClick(){
        ProfileActivity.start(context,Session.getUid());
    }

    @OnClick(R.id.menu_info_wallet)
    public void onWalletEventClick(){
        BalanceAct.start(context);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PostSavedEvent event) {
        // With no cached profile in the session the gem text keeps its previous value.
        FollowResult result=Session.getProfile();
        if(result!=null) {
            txtGem.setText(String.valueOf(result.getDiamond()));
        }
    }
    @Override
    public void showItem(UserProfile3 item) {


        // The cast assumes the fragment's context is an Activity; the avatar load is skipped when
        // that activity is gone, while the text updates below still run.
        if(!ImageLoader.isActivityDead((Activity) context)) {
            Glide.with(this)
                    .load(item.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(imgAvatar);
        }
        WallpaperLoader loader = WallpaperLoader.createDefault();
        // The comparison ignores case, so "Banner_Default.png" also picks the bundled wallpaper
        // instead of a network load.
        if (item.getBanner().equalsIgnoreCase("banner_default.png")) {
            imgWallpaper.setImageResource(loader.getWallpaperResId());

        } else {
            ImageLoader.loadImage(MenuFragment.this, item.getBanner(), imgWallpaper);

        }
        txtWallet.setText("Rp. 320.000");

        int followerCount = item.getFollowerCount();
        int followingCount = item.getFollowingCount();

        // Digits follow the default locale; a follower count of 12 gives "12 Followers".
        txtTotalFollowers.setText(String.format(Locale.getDefault(), "%d Followers", followerCount));
        txtTotalFollowing.setText(String.format(Locale.getDefault(), "%d Following", followingCount));
        txtGem.setText(String.valueOf(item.getDiamond()));
        txtUsername.setText(item.getUsername());
        txtCurrentLevel.setText(item.getCurrLevel());

        ReportSummary report=item.getReport();
        // Without a report the three counters keep whatever text they showed before.
        if(report!=null) {
            txtWaitCount.setText(String.valueOf(report.getWaitCount()));
            txtProcessCount.setText(String.valueOf(report.getProcessCount()));
            txtCompleteCount.setText(String.valueOf(report.getCompleteCount()));
        }
        // txtEvent is shown when the profile has an event and hidden otherwise.
        if(item.isShowEvent()) {
            // For example a point value of 40 shows "Point Event : 40".
            txtEvent.setText("Point Event : " +item.getPointEvent());
            txtEvent.setVisibility(View.VISIBLE);
        }else{
            txtEvent.setVisibility(View.GONE);
        }
    }

    // Called by the footer item click listeners.
    public static void launchPackage(String[] packages, int i, View view) {
        // Only the entry at index i is used; the view argument is passed along, but openPackage
        // launches by package name alone.
        openPackage(packages,i,view);
    }
}
