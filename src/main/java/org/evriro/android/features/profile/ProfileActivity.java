/*
 * Shows one user's profile and serves as the ProfileView the presenter reports into. onCreate
 * binds the views, injects and attaches the presenter, and sets up the toolbar with its scroll
 * fade. It then picks the own-profile or other-user layout by comparing the uid extra with the
 * stored uid, and loadProfile asks for the profile, posts, forum threads and trophies. Each
 * request returns through its own callbacks (result, empty, error, has-more), which fill the
 * matching section. onResult stores the profile; the click handlers and the block menu that read
 * it do nothing until it arrives.
 */
package org.evriro.android.features.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.ui.activities.ChangeAvatarAct;
import org.evriro.android.ui.activities.HelpDetailsAct;
import org.evriro.android.ui.activities.UpdateProfileAct;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.SuperScrollView;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.EventHandler;
import unnamed.FollowResult;
import unnamed.Friend;
import unnamed.ForumThread;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Post2;
import unnamed.ProfileClickListener;
import unnamed.ProfilePresenter;
import unnamed.ProfileRefreshListener2;
import unnamed.ProfileView;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.StringUtils;
import unnamed.TrophyUser;
import unnamed.UserApi;
import unnamed.UserProfile3;
import unnamed.ValueUtils;
import unnamed.ViewTinter;
import unnamed.WallpaperLoader;
import unnamed.AppPrefs;
import unnamed.ChatHelper;
import android.support.v4.graphics.ColorUtils;
import unnamed.ProfileFeedAdapter;
import unnamed.ProfileInjector;
import unnamed.ProfileFeedItem;
import unnamed.BadgeHelper;

public class ProfileActivity extends BaseActivity2
        implements ProfileView {

    /**
     * Builds the intent with the target user's id under EXTRA_UID, which onCreate reads back.
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a Context that is not an Activity,
     * where Android requires that flag.
     */
    public static void start(Context context, String uid) {
        final Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Gives code outside the class a way to rerun the private loadProfile, which repeats all four
     * presenter requests for the same userId.
     */
    public static void reloadProfile(ProfileActivity activity) {
        activity.loadProfile();
    }

    /**
     * Intent extra key for the profile owner's uid. start writes it and onCreate reads it.
     */
    private static final String EXTRA_UID = "ProfileActivity.EXTRA_UID";


    /**
     * Filled by ProfileInjector in onCreate and null before that call, so nothing may use it
     * earlier.
     */
    public ProfilePresenter presenter;

    @Bind(R.id.test)            Toolbar mToolbar;
    @Bind(R.id.imgContent)      ImageView mImgContent;

    @Bind(R.id.lyContent)       RelativeLayout mLyContent;
    @Bind(R.id.imgAvatar)       ImageView mImgAvatar;
    @Bind(R.id.txtDate)         TextView mTxtDate;
    @Bind(R.id.txtUsername)     FontTextView mTxtUsername;
    @Bind(R.id.txtCurrentLevel) FontTextView mTxtCurrentLevel;
    @Bind(R.id.txtNextLevel)    FontTextView mTxtNextLevel;
    @Bind(R.id.bgIndicator)     View mBgIndicator;
    @Bind(R.id.viewIndicator)   View mViewIndicator;
    @Bind(R.id.txtExp)          TextView mTxtExp;
    @Bind(R.id.lyTop)           LinearLayout mLyTop;
    @Bind(R.id.viewSeparator)   View mViewSeparator;
    @Bind(R.id.txtKelurahan)    TextView mTxtKelurahan;
    @Bind(R.id.txtBio)          TextView mTxtBio;
    @Bind(R.id.lyBio)           RelativeLayout mTyBio;
    @Bind(R.id.txtGem)          TextView mTxtGem;
    @Bind(R.id.btn_edit_profile) Button mBtnEditProfile;
    @Bind(R.id.refresh_profile)  SwipeRefreshLayout mRefreshProfile;

    @Bind(R.id.text_jumlah_menunggu) TextView jumlahMenunggu;
    @Bind(R.id.text_jumlah_proses)   TextView jumlahProses;
    @Bind(R.id.text_jumlah_selesai)  TextView jumlahSelesai;

    @Bind(R.id.fabWriteMessage) FloatingActionButton floatingActionButton;
    @Bind(R.id.levelHelper)     LinearLayout levelHelper;
    @Bind(R.id.divider1)        View divider1;

    @Bind(R.id.lyFeedList)  LinearLayout mLyFeedList;
    @Bind(R.id.btnViewAllFeed) Button mBtnViewAllFeed;
    @Bind(R.id.txtNoFeed)   TextView mTxtNoFeed;
    @Bind(R.id.lyForumList) LinearLayout mLyForumList;
    @Bind(R.id.btnViewAllForum) Button mBtnViewAllForum;
    @Bind(R.id.txtNoForum)  TextView mTxtNoForum;
    @Bind(R.id.lyTrophyList) LinearLayout mLyTrophyList;
    @Bind(R.id.btnViewAllTrophy) Button mBtnViewAllTrophy;
    @Bind(R.id.txtNoTrophy) TextView mTxtNoTrophy;
    @Bind(R.id.scrollView)  SuperScrollView mScrollView;
    @Bind(R.id.imgEdit)         ImageView imgEdit;
    @Bind(R.id.textLevel)       FontTextView textLevel;
    @Bind(R.id.imgBadge)        ImageView imgBadge;
    @Bind(R.id.imgBadge1)       ImageView imgBadge1;
    @Bind(R.id.imgBadge2)       ImageView imgBadge2;

    /**
     * Three-column grid for the feed RecyclerView, created in onCreate.
     */
    GridLayoutManager layoutManager;
    /**
     * Rebuilt from scratch on every showPosts call and handed to a new adapter.
     */
    private List<ProfileFeedItem> feedItems;
    private String userId;
    /**
     * The last profile from onResult, or null before the first result. Several handlers check it
     * for null and return early.
     */
    private FollowResult profile;
    /**
     * Created on first use in toggleBlock and reused for later block or unblock requests.
     */
    UserApi userBlocker;
    /**
     * Null until onCreateOptionsMenu runs; onResult checks it before touching the block item.
     */
    Menu optionsMenu;

    ProfileFeedAdapter feedAdapter;

    @Bind(R.id.feedRecycle)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the enter animation for this screen and the exit animation for the screen below it.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_new_profile);
        // Must run right after setContentView and before any bound field is used, because
        // recyclerView is read on the next lines.
        ButterKnife.bind(this);

        // The feed grid shows three items per row. setHasFixedSize tells the RecyclerView that
        // adapter changes do not resize it.
        layoutManager = new GridLayoutManager(this,3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Injection fills presenter, so it has to come before attachView hands this activity to
        // the presenter as its view.
        ProfileInjector.get(this).inject(this);
        presenter.attachView(this);

        setupToolbar(mToolbar);

        ActionBarHelper.setStyledTitle(this, getString(R.string.profile), R.color.white);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.white));
        mToolbar.setOverflowIcon(ContextCompat.getDrawable(this,R.drawable.ic_more_vert_white_24dp));

        // One shared tint for the community link, the level label and the edit button.
        int defaultColor = Color.parseColor("#dddddd");
        ViewTinter.tint(mTxtKelurahan, defaultColor);
        ViewTinter.tint(mTxtCurrentLevel, defaultColor);
        ViewTinter.tint(mBtnEditProfile, defaultColor);

        mScrollView.setOnScrollChangedListener(new SuperScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int sx, int sy, int ox, int oy) {
                // m is the action bar height and w the header image height. d is the scroll
                // distance over which the toolbar goes from clear to fully opaque.
                int m = getSupportActionBar().getHeight();
                int w = mImgContent.getHeight();
                int d = w - m;
                // fraction of the header scrolled past, 0..1
                float t = (float) Math.min(Math.max(sy, 0), d) / d;
                // Example: a 600 px header and a 150 px bar give d = 450. At sy = 225, t is 0.5
                // and alpha is (int) 127.5 = 127. At sy = 450 or more, t is 1 and alpha is 255. A
                // negative sy counts as 0.
                @android.support.annotation.ColorInt int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(ProfileActivity.this, R.color.blue500),(int) (255 * t) );

                mToolbar.setBackgroundColor(color);
                // Moves the header image's top edge with the scroll, lagging behind by up to 180
                // px. At sy = 225 and t = 0.5 the top becomes 225 - 90 = 135.
                mImgContent.setTop((int) (sy - t * 180));
            }
        });
        // Pull-to-refresh goes through a listener built around this activity.
        mRefreshProfile.setOnRefreshListener(ProfileRefreshListener2.create(this));

        //profile
        userId = getIntent().getExtras().getString(EXTRA_UID);

        // The profile counts as the user's own when the uid extra equals the stored uid. In that
        // case the edit icon, top section, edit button and separator are shown, and the level text
        // and message button are hidden. For anyone else, the gems, edit controls, top section,
        // separator and divider are hidden, and the level text and message button are shown.
        // levelHelper is hidden in both cases.
        if (userId.equals(AppPrefs.getUid())){
            imgEdit.setVisibility(View.VISIBLE);
            mLyTop.setVisibility(View.VISIBLE);
            mBtnEditProfile.setVisibility(View.VISIBLE);
            textLevel.setVisibility(View.GONE);
            mViewSeparator.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);
            levelHelper.setVisibility(View.GONE);

        }else {
            divider1.setVisibility(View.GONE);
            mTxtGem.setVisibility(View.GONE);
            mBtnEditProfile.setVisibility(View.GONE);
            imgEdit.setVisibility(View.GONE);
            mLyTop.setVisibility(View.GONE);
            mViewSeparator.setVisibility(View.GONE);
            textLevel.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.VISIBLE);
            levelHelper.setVisibility(View.GONE);
        }
        loadProfile();

    }

    /**
     * Fires four separate requests for the same user. Each one answers through its own set of
     * ProfileView callbacks, so each section fills in independently.
     */
    private void loadProfile() {
        presenter.loadProfile(userId);
        presenter.loadPosts(userId);
        presenter.loadForums(userId);
        presenter.loadTrophies(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter it attached to in onCreate.
        presenter.detachView(false);
    }

    /**
     * Both arguments are ignored. Any status change only turns the refresh spinner on; onResult or
     * onError turns it off.
     */
    @Override
    public void onStatusChanged(boolean active, int code) {
        mRefreshProfile.setRefreshing(true);
    }

    @Override
    public void onError(Exception err, String statusMsg) {
        mRefreshProfile.setRefreshing(false);
    }

    /**
     * Stops the spinner and keeps the object in profile for later handlers. Then it fills the
     * stats, level, bio, join date and images, updates the block menu item if the menu exists, and
     * starts the XP bar animation.
     */
    @Override
    public void onResult(FollowResult profile, Bundle user) {
        mRefreshProfile.setRefreshing(false);
        this.profile = profile;
        //stats
        mTxtUsername.setText(profile.getUsername());
        // The three counters show the wait, process and complete report counts taken from the
        // profile.
        jumlahMenunggu.setText (String.valueOf(this.profile.getReportCounts().getWaitCount()));
        jumlahProses.setText   (String.valueOf(this.profile.getReportCounts().getProcessCount()));
        jumlahSelesai.setText  (String.valueOf(this.profile.getReportCounts().getCompleteCount()));
        textLevel.setText(profile.getCurrentLevel());
        // imgBadge is set only when the shown profile's id differs from the signed-in profile's
        // id. On the own profile, the level text it accompanies is hidden in onCreate.
        if (profile.getId() != AppPrefs.getProfile().getId()) {
            BadgeHelper.applyLevel(imgBadge, profile.getCurrentLevel());
        }
        //profil
        mTxtCurrentLevel.setText(profile.getCurrentLevel());
        BadgeHelper.applyLevel(imgBadge1, profile.getCurrentLevel());
        mTxtNextLevel.setText(profile.getNextLevel());
        BadgeHelper.applyLevel(imgBadge2, profile.getNextLevel());
        mTxtBio.setText(profile.getBio());
        // joinedAt is in seconds and the formatter takes milliseconds, so 1,500,000,000 becomes
        // 1,500,000,000,000. The 1000L literal makes the product a long, so it cannot overflow the
        // int range.
        mTxtDate.setText(DateTimeFormatUtils.formatDateDmy(profile.getJoinedAt() * 1000L));
        // With currXp 250 and nextXp 1000 this reads "250 of 1000 Pts", with digits formatted for
        // the default locale.
        mTxtExp.setText(String.format(Locale.getDefault(), "%d of %d Pts", profile.getCurrXp(), profile.getNextXp()));
        mTxtGem.setText(String.valueOf(profile.getGems()));
        // The community name is wrapped in underline HTML. An empty or null name leaves the text
        // view as it was.
        if (!TextUtils.isEmpty(profile.getKelurahanName())) {
            mTxtKelurahan.setText(Html.fromHtml("<u>" + profile.getKelurahanName() + "</u>"));
        }

        //load images
        final WallpaperLoader wallpaperLoader = WallpaperLoader
                .createDefault()
                .withAvatarUrl(profile.getAvatarUrl());


        // The avatar always loads from its URL. A banner named banner_default.png, compared
        // ignoring case, is replaced by a local wallpaper resource from the loader built with the
        // avatar URL; any other banner loads from its URL.
        ImageLoader.loadImage(this, profile.getAvatarUrl(), mImgAvatar);
        if (profile.getBannerUrl().equalsIgnoreCase("banner_default.png")) {
            mImgContent.setImageResource(wallpaperLoader.getWallpaperResId());
        } else {
            ImageLoader.loadImage(this, profile.getBannerUrl(), mImgContent);
        }

        // The menu may not exist yet. In that case onCreateOptionsMenu applies the block state
        // when it runs.
        if (optionsMenu != null) {
            updateBlockMenuItem();
        }
        animateIndicator(profile);

    }

    /**
     * Receives the FollowResult from onResult as a UserProfile3. The pre-draw listener waits for
     * the next draw, when the background bar has been laid out and has a width to scale against.
     */
    private void animateIndicator(UserProfile3 profile) {
        //animate indicator
        ViewTreeObserver vto = mViewIndicator.getViewTreeObserver();

        vto.addOnPreDrawListener(new XpBarPreDrawListener(this, profile));
    }

    /**
     * Records the event, opens the edit screen and finishes this one, so it is no longer on the
     * back stack.
     */
    @OnClick(R.id.btn_edit_profile)
    public void onEditProfileClick() {
        trackEvent("Edit Profile");
        UpdateProfileAct.start(this);
        finish();
    }

    /**
     * Ignored until a profile has loaded. After that it opens the community screen built from the
     * profile's community name and district.
     */
    @OnClick(R.id.txtKelurahan)
    public void onKelurahanClick(){
        if (profile == null) return;
        KelurahanAct.start((Context) this, new Community(profile.getKelurahanName(), profile.getDistrict()));
    }

    /**
     * The event is tracked on every tap. The change-avatar screen opens, and this screen closes,
     * only when the uid matches the signed-in user's, compared ignoring case.
     */
    @OnClick(R.id.imgAvatar)
    public void onChangeAvatarClick() {
        trackEvent("Change Avatar");
        if(userId.equalsIgnoreCase(AppPrefs.getUid())){
            ChangeAvatarAct.start(this);
            finish();
        }
    }

    /**
     * The three view-all buttons open the same detail screen for this user. They differ only in
     * the fixed value passed after the id: 6 here, 4 for forums and 7 for trophies.
     */
    @OnClick(R.id.btnViewAllFeed)
    public void viewAllFeed() {
        ProfileDetailActivity.start(this, userId, 6);
    }

    @OnClick(R.id.btnViewAllForum)
    public void viewAllForum() {
        ProfileDetailActivity.start(this, userId, 4);

    }

    @OnClick(R.id.btnViewAllTrophy)
    public void viewAllTrophy() {
        ProfileDetailActivity.start(this, userId, 7);

    }

    /**
     * Opens the help page titled Level, with the level help text and its image.
     */
    @OnClick(R.id.imgHelp)
    public void onImgBadge(){
        HelpDetailsAct.start(this,"Level",
                getString(R.string.help_level),
                R.drawable.qluehelp_level);
    }

    /**
     * Does nothing until the profile has loaded. The chat is started with the user id held in the
     * Friend built here.
     */
    @OnClick(R.id.fabWriteMessage)
    public void onWriteMessageClick(){
        if (profile != null){
            Friend friend = new Friend();
            friend.setUserId(userId);
            friend.setAvatar(profile.getAvatarUrl());
            friend.setUsername(profile.getUsername());
            ChatHelper.startChatByUserId(ProfileActivity.this, friend.getUserId());
        }
    }

    //feed
    @Override
    public void showPosts(List<Post2> feed) {
        mTxtNoFeed.setVisibility(View.GONE);
        feedItems = new ArrayList<ProfileFeedItem>();

        int menunggu = 0;
        int selesai = 0;
        int total = 0;
        for (int z=0; z < feed.size(); z++){
            Post2 post = feed.get(z);
            // Posts with media type 2 show their thumbnail; every other type shows the file
            // itself. The preview slots below repeat the same choice.
            String imgpost = post.getMediaType() == 2
                    ? post.getThumb()
                    : post.getFile();
            String status = post.getProgress();
            String get_id = String.valueOf(post.getId());

            total++;
            if (status.equals("complete")){
                selesai++;
            } else if (status.equals("wait")){
                menunggu++;
            }

            ProfileFeedItem item = new ProfileFeedItem(imgpost, status, get_id);
            feedItems.add(item);
        }
        // A new adapter replaces the old one on each call, so a refresh shows only the latest
        // list.
        feedAdapter = new ProfileFeedAdapter(ProfileActivity.this,feedItems);
        recyclerView.setAdapter(feedAdapter);

        final WindowManager windowManager = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Each preview image is decoded at a third of the screen width; for example, 1080 px gives
        // 360 x 360.
        int gridItemSize = displayMetrics.widthPixels / 3;

        // Expects mLyFeedList to hold at least three ImageView children. A slot with a post loads
        // its image and opens that post on tap. Slots past the end of the list, such as slot 2
        // when there are two posts, are emptied and lose their click listener, so an earlier post
        // cannot be opened from them.
        for (int i = 0; i < 3; i++) {

            ImageView imageView = (ImageView) mLyFeedList.getChildAt(i);

            if (i < feed.size()) {
                Post2 post = feed.get(i);
                String imgFeed = post.getMediaType() == 2
                        ? post.getThumb()
                        : post.getFile();

                Glide.with(this).load(imgFeed)
                        .asBitmap().centerCrop().dontAnimate()
                        .override(gridItemSize,gridItemSize)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.__picker_ic_broken_image_black_48dp).into(new BitmapImageViewTarget(imageView){
                    // Rounds the loaded bitmap's corners with a radius of 10 before showing it, in
                    // place of the plain bitmap the target would otherwise set.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        rd.setCornerRadius(10.0F);
                        imageView.setImageDrawable(rd);
                    }
                });

                // The tap opens the post shown in this slot, passing its id as a string.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedDetailAct.startWithFeedId(ProfileActivity.this,String.valueOf(post.getId()));
                    }
                });

            } else {
                imageView.setImageDrawable(null);
                imageView.setOnClickListener(null);
            }
        }
    }

    @Override
    public void setPostsHasMore(boolean hasMore) {
        // The label is reset to view_all each time, and the button shows only when hasMore is
        // true.
        mBtnViewAllFeed.setText(R.string.view_all);
        mBtnViewAllFeed.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * The error state and the empty state share mTxtNoFeed and differ only in the text.
     */
    @Override
    public void showPostsError() {
        mTxtNoFeed.setVisibility(View.VISIBLE);
        mTxtNoFeed.setText(R.string.failed_to_load_user_feed);
    }

    @Override
    public void setPostsLoading(boolean b) {

    }

    @Override
    public void showNoPosts() {
        mTxtNoFeed.setVisibility(View.VISIBLE);
        mTxtNoFeed.setText(R.string.no_feed);
    }


    //forum
    @Override
    public void showFriends(List<ForumThread> forums) {
        mTxtNoForum.setVisibility(View.GONE);
        mLyForumList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final ForumThread f : forums){
            RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.list_item_forum_user, mLyForumList, false);
            mLyForumList.addView(relativeLayout);

            ImageView m = (ImageView) ButterKnife.findById(relativeLayout, R.id.img_forum );
            TextView t  = (TextView)  ButterKnife.findById(relativeLayout, R.id.text_forum);
            TextView c  = (TextView)  ButterKnife.findById(relativeLayout, R.id.txtTimeStamp);

            String imagesUrl;
            // Prefers the thread's single image URL and falls back to the first entry of its image
            // list, which may also be null. With no URL, the image view is hidden.
            if (!StringUtils.isNullOrEmpty(f.getImageUrl())) {
                imagesUrl = f.getImageUrl();
            } else {
                List<String> images = f.getImages();
                imagesUrl = ValueUtils.firstOrNull(images);
            }
            if (!StringUtils.isNullOrEmpty(imagesUrl)) {
                ImageLoader.loadImage(ProfileActivity.this, imagesUrl, m);
            }
            m.setVisibility(StringUtils.isNullOrEmpty(imagesUrl) ? View.GONE : View.VISIBLE);
            t.setText(f.getStyledDescription(ProfileActivity.this));
            c.setText(DateTimeFormatUtils.formatTimeAgo(ProfileActivity.this, f.getTimestamp()));

            // Row taps go through ProfileClickListener with this activity and the thread.
            // openForumFor exposes the private openForum to code outside this class.
            relativeLayout.setOnClickListener(ProfileClickListener.create(this, f));
        }
    }

    /**
     * A thread whose topic is exactly "general" opens the general forum detail; any other topic
     * opens the community forum detail. The flag passed along is true in the first branch and
     * false in the second.
     */
    private void openForum(ForumThread t, View view) {
        boolean isGeneral = t.getForumTopic().equals("general");
        if (isGeneral){
            ForumDetailAct.startWithDetailGeneral(ProfileActivity.this, t, isGeneral);
        }else {
            ForumKelurahanDetailAct.startGeneral(ProfileActivity.this,t,isGeneral);
        }
    }

    /**
     * Static bridge to the private openForum for code outside this class.
     */
    public static void openForumFor(ProfileActivity profileActivity, ForumThread t, View view) {
        profileActivity.openForum(t, view);
    }

    @Override
    public void setFriendsHasMore(boolean hasMore) {
        mBtnViewAllForum.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        mBtnViewAllForum.setText(R.string.view_all);
    }

    /**
     * The empty state and the error state share mTxtNoForum and differ only in the text.
     */
    @Override
    public void showNoFriends() {
        mTxtNoForum.setVisibility(View.VISIBLE);
        mTxtNoForum.setText(R.string.no_forum);
    }

    @Override
    public void showFriendsError() {
        mTxtNoForum.setVisibility(View.VISIBLE);
        mTxtNoForum.setText(R.string.failed_to_load_user_forum);
    }


    // Photos
    @Override
    public void showPhotos(List<TrophyUser> trophy) {
        mTxtNoTrophy.setVisibility(View.GONE);
        // Expects three fixed child slots in mLyTrophyList. It makes them visible again after
        // showNoPhotos hid them, and blanks slots past the end of the list.
        for (int i = 0; i < 3; i++) {
            View item = mLyTrophyList.getChildAt(i);
            item.setVisibility(View.VISIBLE);

            TextView  t = (TextView) ButterKnife.findById(item, R.id.txtTitle);
            TextView  cp = (TextView) ButterKnife.findById(item, R.id.txtCaption);
            ImageView img = (ImageView) ButterKnife.findById(item, R.id.imgContent);
            if ( i < trophy.size()) {
                TrophyUser p = trophy.get(i);
                // The title reads like "120 Points", built from the trophy's points value.
                t.setText(String.format("%s Points", p.getPoints()));
                cp.setText(p.getCaption());
                ImageLoader.loadImage(this, p.getImageUrl(), img);
            } else {
                t.setText(""); cp.setText(""); img.setImageDrawable(null);
            }
        }
    }

    @Override
    public void showNoPhotos() {
        for (int z = 0; z < 3; z++) {
            View item = mLyTrophyList.getChildAt(z);
            item.setVisibility(View.INVISIBLE);
        }
        mTxtNoTrophy.setVisibility(View.VISIBLE);
        mTxtNoTrophy.setText(R.string.no_trophy);
    }

    @Override
    public void showPhotosError() {
        mTxtNoTrophy.setVisibility(View.VISIBLE);
        mTxtNoTrophy.setText(R.string.failed_to_load_user_trophy);
    }

    @Override
    public void setPhotosHasMore(boolean hasMore) {
        mBtnViewAllTrophy.setText(R.string.view_all);
        mBtnViewAllTrophy.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocation(String location_id) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_block:
                toggleBlock();
                break;
            case R.id.menu_report:
                ReportDialogFragment.showDialog(getFragmentManagerFallback(), userId, true);
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs optionsMenu to be set, which both callers ensure. Until a profile arrives, the block
     * item is disabled. After that it is enabled, titled unblock or block from the profile's
     * blocked flag, and hidden when the uid is the signed-in user's own.
     */
    private void updateBlockMenuItem() {
        MenuItem blockMenu = optionsMenu.findItem(R.id.menu_block);
        if (profile == null) {
            blockMenu.setEnabled(false);
        } else {
            blockMenu.setEnabled(true);
            blockMenu.setTitle(profile.isBlocked() ? getString(R.string.unblock) : getString(R.string.block));
            blockMenu.setVisible(!userId.equalsIgnoreCase(String.valueOf(AppPrefs.getUid())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so later profile results can update the block item, and applies the
        // current state right away.
        getMenuInflater().inflate(R.menu.activity_user_profile, menu);
        optionsMenu = menu;
        updateBlockMenuItem();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The same blockUser call serves both blocking and unblocking. Only the loading text depends
     * on the current flag, and the callback's Boolean is taken as the new blocked state.
     */
    private void toggleBlock() {

        if (userBlocker == null) {
            userBlocker = new UserApi(this);
        }

        // Nothing happens before a profile has loaded, because its id is needed for the request.
        if (profile != null) {

            final LoadingDialog loading = LoadingDialog.newInstance(profile.isBlocked() ? "Unblocking..." : "Blocking...")
                    .display(getFragmentManagerCompat());
            userBlocker.blockUser(String.valueOf(profile.getId()), new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean isBlocked) {
                    // dismissAllowingStateLoss avoids an exception if the activity has already
                    // saved its state when the result arrives.
                    loading.dismissAllowingStateLoss();
                    // null means the request failed: a connection error toast shows and the
                    // blocked flag stays as it was. True or false is stored; for example,
                    // unblocking a blocked user stores false.
                    if (isBlocked == null) {
                        showToastRes(R.string.error_connection);
                    } else if (isBlocked) {
                        showToast("User Blocked");
                    } else {
                        showToast("User Unblocked");
                    }
                    if (isBlocked != null) {
                        profile.setBlocked(isBlocked);
                    }
                    // Invalidating the menu makes Android call onCreateOptionsMenu again, which
                    // rebuilds the block item's title from the updated flag.
                    supportInvalidateOptionsMenu();
                }
            });
        }
    }
}
