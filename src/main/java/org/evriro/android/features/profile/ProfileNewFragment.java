/*
 * Shows a user profile screen and serves as the view side of ProfilePresenter. onCreateView binds
 * the layout, injects and attaches the presenter, then requests the profile, posts, forum threads
 * and trophies for userId. Each request comes back through one of the ProfileView callbacks below.
 * Those callbacks fill the header, a three-tile feed strip plus a grid, a rebuilt forum list and
 * three fixed trophy slots. The last profile result is kept in profile, and the kelurahan, message
 * and block actions need it before they do anything.
 */
package org.evriro.android.features.profile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.features.chat.MessageComposeAct;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.ui.activities.ChangeAvatarAct;
import org.evriro.android.ui.activities.HelpDetailsAct;
import org.evriro.android.ui.activities.UpdateProfileAct;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.SuperScrollView;

import unnamed.SystemServices;
import unnamed.StringUtils;
import unnamed.CollectionUtils;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import unnamed.ProfileFeedAdapter;
import unnamed.UserApi;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.ProfileInjector;
import unnamed.Callback;
import unnamed.Friend;
import unnamed.Community;
import unnamed.TrophyUser;
import unnamed.Post2;
import unnamed.ForumThread;
import unnamed.FollowResult;
import unnamed.ProfileFeedItem;
import unnamed.BadgeHelper;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.WallpaperLoader;
import unnamed.Session;
import unnamed.ViewTinter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Implements ProfileView so the presenter can push results and states back. It also uses
 * BaseSupportFragment helpers for event tracking, messages and fragment-manager access.
 */
public class ProfileNewFragment extends BaseSupportFragment implements ProfileView {

  /**
   * Filled by ButterKnife.bind in onCreateView; each field is null before that call.
   */
  @Bind(R.id.imgContent) ImageView mImgContent;
  @Bind(R.id.lyContent) RelativeLayout mLyContent;
  @Bind(R.id.imgAvatar) ImageView mImgAvatar;
  @Bind(R.id.txtDate) TextView mTxtDate;
  @Bind(R.id.txtUsername) FontTextView mTxtUsername;
  @Bind(R.id.txtCurrentLevel) FontTextView mTxtCurrentLevel;
  @Bind(R.id.txtNextLevel) FontTextView mTxtNextLevel;
  @Bind(R.id.bgIndicator) View mBgIndicator;
  @Bind(R.id.viewIndicator) View mViewIndicator;
  @Bind(R.id.txtExp) TextView mTxtExp;
  @Bind(R.id.lyTop) LinearLayout mLyTop;
  @Bind(R.id.viewSeparator) View mViewSeparator;
  @Bind(R.id.txtKelurahan) TextView mTxtKelurahan;
  @Bind(R.id.txtBio) TextView mTxtBio;
  @Bind(R.id.lyBio) RelativeLayout mTyBio;
  @Bind(R.id.txtGem) TextView mTxtGem;
  @Bind(R.id.btn_edit_profile) Button mBtnEditProfile;
  @Bind(R.id.refresh_profile) SwipeRefreshLayout mRefreshProfile;
  @Bind(R.id.text_jumlah_proses) TextView jumlahProses;
  @Bind(R.id.text_jumlah_menunggu) TextView jumlahMenunggu;
  @Bind(R.id.text_jumlah_selesai) TextView jumlahSelesai;
  @Bind(R.id.lyFeedList) LinearLayout mLyFeedList;
  @Bind(R.id.btnViewAllFeed) Button mBtnViewAllFeed;
  @Bind(R.id.txtNoFeed) TextView mTxtNoFeed;
  @Bind(R.id.lyForumList) LinearLayout mLyForumList;
  @Bind(R.id.btnViewAllForum) Button mBtnViewAllForum;
  @Bind(R.id.txtNoForum) TextView mTxtNoForum;
  @Bind(R.id.lyTrophyList) LinearLayout mLyTrophyList;
  @Bind(R.id.btnViewAllTrophy) Button mBtnViewAllTrophy;
  @Bind(R.id.txtNoTrophy) TextView mTxtNoTrophy;
  @Bind(R.id.scrollView) SuperScrollView mScrollView;
  @Bind(R.id.imgEdit) ImageView imgEdit;
  @Bind(R.id.textLevel) FontTextView textLevel;
  @Bind(R.id.imgBadge) ImageView imgBadge;
  @Bind(R.id.imgBadge1) ImageView imgBadge1;
  @Bind(R.id.imgBadge2) ImageView imgBadge2;

  /**
   * Nothing in this class assigns it. It must be non-null once ProfileInjector.inject(this)
   * returns, because attachView is called on it next.
   */
  public ProfilePresenter presenter;

  /**
   * Holds the last profile delivered to onResult. It is null until the first result, which is why
   * the kelurahan, message and block actions return early without it.
   */
  private FollowResult profile;

  GridLayoutManager layoutManager;

  /**
   * Replaced with a new instance on every showPosts call.
   */
  ProfileFeedAdapter feedAdapter;

  private RecyclerView feedRecyclerView;

  /**
   * Holds the ProfileFeedItem list built from posts in showPosts, not forum data. It is rebuilt
   * from scratch on each call.
   */
  private List<ProfileFeedItem> forumItems;


  /**
   * Created lazily on the first block toggle and reused afterwards.
   */
  UserApi blockService;

  /**
   * Taken from the session uid in onCreateView. It is passed to every presenter load and every
   * detail screen opened from here.
   */
  private String userId;

  public static ProfileNewFragment newInstance() {
    return new ProfileNewFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onAttachComplete() {
    super.onAttachComplete();
  }

  @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      Bundle savedInstanceState) {
    // inflated with the base fragment's own inflater
    View view = layoutInflater.inflate(R.layout.fragment_new_profile, viewGroup, false);
    // Binding must come first: every @Bind field is null until this call, and the tint, refresh
    // and visibility steps below all read those fields.
    ButterKnife.bind(this, view);

    feedRecyclerView = ( RecyclerView ) view.findViewById(R.id.feedRecycle);
    // Three columns place three post thumbnails per row. setHasFixedSize tells the RecyclerView
    // that adapter changes do not alter its own size, so it can skip some relayouts.
    layoutManager = new GridLayoutManager(getActivity(), 3);
    feedRecyclerView.setHasFixedSize(true);
    feedRecyclerView.setLayoutManager(layoutManager);

    // Injection must precede attachView, because attachView dereferences presenter.
    ProfileInjector.get(getActivity()).inject(this);
    presenter.attachView(this);

    // The light grey #dddddd is applied to the kelurahan link, the current level text and the edit
    // button.
    int whiteFont = Color.parseColor("#dddddd");
    ViewTinter.tint(mTxtKelurahan, whiteFont);
    ViewTinter.tint(mTxtCurrentLevel, whiteFont);
    ViewTinter.tint(mBtnEditProfile, whiteFont);
    // Pull-to-refresh reruns all four loads. The spinner is then driven by onStatusChanged,
    // onResult and onError.
    mRefreshProfile.setOnRefreshListener(this::loadData);

    userId = Session.getUid();

    // The first branch is the layout for another user: it hides gems, edit controls, the level
    // summary and the separator, and shows textLevel and the message button. The else branch,
    // taken when userId matches the session uid, shows the edit icon, level summary and separator
    // and hides the message button.
    if(!userId.equalsIgnoreCase(Session.getUid())){
      mTxtGem.setVisibility(View.GONE);
      mBtnEditProfile.setVisibility(View.GONE);
      imgEdit.setVisibility(View.GONE);
      mLyTop.setVisibility(View.GONE);
      mViewSeparator.setVisibility(View.GONE);
      textLevel.setVisibility(View.VISIBLE);
      view.findViewById(R.id.fabWriteMessage).setVisibility(View.VISIBLE);
    } else {
      imgEdit.setVisibility(View.VISIBLE);
      mLyTop.setVisibility(View.VISIBLE);
      textLevel.setVisibility(View.GONE);
      mViewSeparator.setVisibility(View.VISIBLE);
      view.findViewById(R.id.fabWriteMessage).setVisibility(View.GONE);
    }



    // Loads start only after the presenter is attached and every view is bound, because results
    // are written straight into those views.
    loadData();
    return view;
  }

  /**
   * Starts four separate requests. Each result arrives in its own callback group (onResult, posts,
   * friends, photos), and each group touches only its own section of the screen.
   */
  private void loadData() {
    presenter.loadProfile(userId);
    presenter.loadPosts(userId);
    presenter.loadForums(userId);
    presenter.loadTrophies(userId);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();

    // This pairs with attachView in onCreateView, giving each created view one attach and one
    // detach.
    presenter.detachView(false);
  }

  /**
   * Shows the refresh spinner on every status change, regardless of loading and indicator. Only
   * onResult and onError turn it off.
   */
  @Override public void onStatusChanged(boolean loading, int indicator) {
    mRefreshProfile.setRefreshing(true);
  }

  @Override public void onError(Exception e, String message) {
    mRefreshProfile.setRefreshing(false);
  }

  /**
   * Fills the whole header from one result and stores it in profile for the click actions. It then
   * starts the experience bar animation.
   */
  @Override public void onResult(FollowResult profile, Bundle args) {
    mRefreshProfile.setRefreshing(false);
    this.profile = profile;

    mTxtUsername.setText(profile.getUsername());
    // The report progress counters are shown as plain integers in wait, process and complete
    // order.
    jumlahMenunggu.setText(String.valueOf(this.profile.getAllReportProgress().getWait()));
    jumlahProses.setText(String.valueOf(this.profile.getAllReportProgress().getProcess()));
    jumlahSelesai.setText(String.valueOf(this.profile.getAllReportProgress().getComplete()));

    textLevel.setText(profile.getCurrLevel());
    // imgBadge, shown beside textLevel in the other-user layout, gets a level badge only when the
    // loaded profile id differs from the session profile id.
    if (profile.getId() != Session.getProfile().getId()){
      BadgeHelper.applyLevel(imgBadge, profile.getCurrLevel());
    }
    mTxtCurrentLevel.setText(profile.getCurrLevel());
    // imgBadge1 and imgBadge2 always show badges for the current and next level, on either side of
    // the experience bar.
    BadgeHelper.applyLevel(imgBadge1, profile.getCurrLevel());
    mTxtNextLevel.setText(profile.getNextLevel());
    BadgeHelper.applyLevel(imgBadge2, profile.getNextLevel());
    mTxtBio.setText(profile.getBio());

    // getTimeJoin is in seconds and is scaled to milliseconds before formatting; for example,
    // 1500000000 becomes 1500000000000.
    mTxtDate.setText(DateTimeFormatUtils.formatDateDmy(profile.getTimeJoin() * 1000L));
    // For example, currXp 120 and nextXp 300 give "120 of 300 Pts".
    mTxtExp.setText(
        String.format(Locale.getDefault(), "%d of %d Pts", profile.getCurrXp(), profile.getNextXp()));
    mTxtGem.setText(String.valueOf(profile.getDiamond()));

    // An empty kelurahan leaves the previous text in place. Otherwise the value is wrapped in <u>
    // tags, so Html.fromHtml renders it underlined.
    if (!TextUtils.isEmpty(profile.getKelurahanJoin())) {
      mTxtKelurahan.setText(Html.fromHtml("<u>" + profile.getKelurahanJoin() + "</u>"));
    }

    // The wallpaper loader is built from the avatar URL, but its resource is used only when the
    // banner is the default file.
    WallpaperLoader wallpaperLoader =
        WallpaperLoader.createDefault().withAvatarUrl(profile.getAvatar());
    ImageLoader.loadImage(this, profile.getAvatar(), mImgAvatar);

    // Matching ignores case but otherwise requires the exact name banner_default.png. Any other
    // banner value is loaded as an image URL.
    if (profile.getBanner().equalsIgnoreCase("banner_default.png")){
      mImgContent.setImageResource(wallpaperLoader.getWallpaperResId());
    } else {
      ImageLoader.loadImage(this, profile.getBanner(), mImgContent);
    }

    animateIndicator(profile);
  }

  /**
   * Sizes mViewIndicator as the share of mBgIndicator's width given by currXp/nextXp. It waits for
   * the next pre-draw so that the background has already been measured.
   */
  private void animateIndicator(FollowResult profile) {
    mViewIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override public boolean onPreDraw() {
        // Removing the listener first makes this body run once per call. Returning false cancels
        // only the current draw pass, and the layout requests from the animator trigger new
        // passes.
        mViewIndicator.getViewTreeObserver().removeOnPreDrawListener(this);

        // A nextXp of 0 would divide by zero, so in that case the bar keeps its laid-out width.
        if (profile.getNextXp() == 0) return false;

        // For a 600 px background with nextXp 300 and currXp 120, the ratio is 2.0 and the bar
        // grows to 240 px. A currXp above nextXp makes the bar wider than the background.
        float width = mBgIndicator.getWidth();
        float ratio = width / profile.getNextXp();
        final int finalWidth = (int) (ratio * profile.getCurrXp());
        // The width is reset to zero so every call, including a refresh, animates from an empty
        // bar.
        mViewIndicator.getLayoutParams().width = 0;
        ValueAnimator indicatorAnimator = ValueAnimator.ofInt(0, finalWidth).setDuration(600);
        indicatorAnimator.setStartDelay(200);
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            // The binder's unbind can null mViewIndicator while the 600 ms animation, which starts
            // after a 200 ms delay, is still running.
            if (mViewIndicator == null) return;
            mViewIndicator.getLayoutParams().width = (Integer) animation.getAnimatedValue();
            mViewIndicator.requestLayout();
          }
        });
        indicatorAnimator.start();
        return false;
      }
    });
  }

  @OnClick(R.id.btn_edit_profile) public void onEditProfileClick() {
    getHostActivity().trackEvent("Edit Profile");
    UpdateProfileAct.start(getActivity());
  }

  /**
   * The Community is built from the profile's kelurahan and district, so nothing happens until a
   * profile has loaded.
   */
  @OnClick(R.id.txtKelurahan) public void onKelurahanClick() {
    if (profile == null) return;
    KelurahanAct.start((Context) getActivity(),
        new Community(profile.getKelurahanJoin(), profile.getDistrict()));
  }

  /**
   * Reloads only the profile header on each resume, so returning from UpdateProfileAct or
   * ChangeAvatarAct refreshes it. On first display this repeats the request that onCreateView
   * already made.
   */
  @Override public void onResume() {
    super.onResume();
    presenter.loadProfile(userId);
    getHostActivity().trackEvent("Profile");
  }

  /**
   * The event is tracked on every tap, but the avatar screen opens only when userId is the session
   * uid.
   */
  @OnClick(R.id.imgAvatar) public void onChangeAvatarClick() {
    getHostActivity().trackEvent("Change Avatar");
    if(userId.equalsIgnoreCase(Session.getUid())){
      ChangeAvatarAct.start(getActivity());
    }
  }

  /**
   * The three view-all handlers open ProfileDetailActivity for userId and differ only in the
   * integer argument each one passes.
   */
  @OnClick(R.id.btnViewAllFeed) public void viewAllFeed() {
    ProfileDetailActivity.start(getActivity(), userId, 6);
  }

  @OnClick(R.id.btnViewAllForum) public void viewAllForum() {
    ProfileDetailActivity.start(getActivity(), userId, 4);
  }

  @OnClick(R.id.btnViewAllTrophy) public void viewAllTrophy() {
    ProfileDetailActivity.start(getActivity(), userId, 7);
  }

  @OnClick(R.id.imgHelp) public void onImgBadge() {
    HelpDetailsAct.start(getActivity(), "Level", getString(R.string.help_level), R.drawable.qluehelp_level);
  }

  /**
   * Builds a one-member list with userId as the chat partner. The avatar and username come from
   * the loaded profile, so nothing opens before one arrives.
   */
  @OnClick(R.id.fabWriteMessage) public void onWriteMessageClick() {

    if (profile != null) {
      Friend chatMember = new Friend();
      chatMember.setUserId(userId);
      chatMember.setAvatar(profile.getAvatar());
      chatMember.setUsername(profile.getUsername());
      ArrayList<Friend> membersList = new ArrayList<>();
      membersList.add(chatMember);
      MessageComposeAct.start(getActivity(), membersList);
    }

  }

  /**
   * Fills two views from the same list. Every post goes into the grid adapter, and the first three
   * posts also fill the fixed tiles in mLyFeedList.
   */
  @Override public void showPosts(List<Post2> posts) {

    mTxtNoFeed.setVisibility(View.GONE);
    int end = 0;
    int waitCount = 0;
    int count = 0;

    forumItems = new ArrayList<ProfileFeedItem>();
    for (int i = 0; i < posts.size(); i++) {
      Post2 post = posts.get(i);
      // Media type 2 uses the thumbnail URL and any other type uses the file URL. The tile loop
      // below applies the same rule.
      String photo = post.getMediaType() == 2 ? post.getThumb() : post.getFile();
      String status = post.getProgress();
      String id = String.valueOf(post.getId());
      count++;
      if(status.equals("complete")){
        end++;
      } else if (status.equals("wait")){
        waitCount++;
      }
      forumItems.add(new ProfileFeedItem(photo, status, id));
    }

    // A new adapter replaces the old one on each call, so the grid shows only the latest list.
    feedAdapter = new ProfileFeedAdapter(getActivity(), forumItems);
    feedRecyclerView.setAdapter(feedAdapter);

    int deviceWidth = 0;
    // The width comes from the display metrics, not from the layout, so tiles can be sized before
    // any measurement.
    WindowManager wm = ( WindowManager ) SystemServices.getService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    deviceWidth = metrics.widthPixels;

    // Each tile gets a third of the screen width; for example, a 1080 px display gives Glide
    // 360x360 px requests.
    deviceWidth /= 3;
    for (int i = 0; i < 3; i++) {
      // mLyFeedList must have at least three ImageView children. Slots beyond the number of posts
      // are cleared and made unclickable, so two posts leave the third tile empty.
      ImageView iv = ( ImageView ) mLyFeedList.getChildAt(i);
      if (i < posts.size()) {
        Post2 post = posts.get(i);
        String photo = post.getMediaType() == 2 ? post.getThumb() : post.getFile();
        Glide.with(this)
            .load(photo)
            .asBitmap()
            .centerCrop()
            .fitCenter()
            .override(deviceWidth, deviceWidth)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.__picker_ic_broken_image_black_48dp)
            .into(new BitmapImageViewTarget(iv) {
              // Replaces the default bitmap assignment so the loaded image is shown with 10 px
              // rounded corners.
              @Override protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), resource);

                drawable.setCornerRadius(10);
                iv.setImageDrawable(drawable);
              }
            });

        // post is a fresh local in each iteration, so each tile opens its own post by id.
        iv.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            FeedDetailAct.startWithFeedId(getActivity(), String.valueOf(post.getId()));
          }
        });
      } else {
        iv.setImageDrawable(null);
        iv.setOnClickListener(null);
      }
    }
  }

  @Override public void setPostsHasMore(boolean hasMore) {
    // The button is hidden rather than disabled when there is nothing more to show.
    mBtnViewAllFeed.setText(R.string.view_all);
    mBtnViewAllFeed.setVisibility(hasMore ? View.VISIBLE : View.GONE);
  }

  @Override public void showPostsError() {
    mTxtNoFeed.setVisibility(View.VISIBLE);
    mTxtNoFeed.setText(R.string.failed_to_load_user_feed);
  }

  @Override public void setPostsLoading(boolean isLoading) {
  }

  @Override public void showNoPosts() {
    mTxtNoFeed.setVisibility(View.VISIBLE);
    mTxtNoFeed.setText(R.string.no_feed);
  }

  /**
   * Receives forum threads despite the parameter name. It removes all previous rows and inflates
   * one row per thread, so repeated calls do not stack rows.
   */
  @Override public void showFriends(List<ForumThread> friends) {
    mTxtNoForum.setVisibility(View.GONE);
    mLyForumList.removeAllViews();
    LayoutInflater li = LayoutInflater.from(getActivity());
    for (final ForumThread friend : friends) {
      RelativeLayout ly =
          ( RelativeLayout ) li.inflate(R.layout.list_item_forum_user, mLyForumList, false);
      mLyForumList.addView(ly);

      ImageView imgForum = ButterKnife.findById(ly, R.id.img_forum);
      TextView txtForum = ButterKnife.findById(ly, R.id.text_forum);
      TextView txtTimeStamp = ButterKnife.findById(ly, R.id.txtTimeStamp);

      // A thread's single file takes precedence. Otherwise the first entry of its file list is
      // used, and when neither exists the image view is hidden.
      String file;
      if (!StringUtils.isNullOrEmpty(friend.getFile())) {
        file = friend.getFile();
      } else {
        file = CollectionUtils.firstOrNull(friend.getFiles());
      }
      if (!StringUtils.isNullOrEmpty(file)) {
        ImageLoader.loadImage(this, file, imgForum);
      }

      imgForum.setVisibility(StringUtils.isNullOrEmpty(file) ? View.GONE : View.VISIBLE);

      txtForum.setText(friend.getStyledDescription(getActivity()));
      txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(getActivity(), friend.getTimestamp()));
      // The lambda captures the loop's final variable, so each row opens its own thread.
      ly.setOnClickListener(v -> openForumDetail(friend, v));
    }
  }

  private void openForumDetail(ForumThread friend, View v) {
    // Topic "general" opens ForumDetailAct and any other topic opens the kelurahan forum screen,
    // with isGeneral passed as true or false to match.
    boolean isGeneral = friend.getForumTopic().equals("general");
    if (isGeneral) {
      ForumDetailAct.startWithDetailGeneral(getActivity(), friend, isGeneral);
    } else {
      ForumKelurahanDetailAct.startGeneral(getActivity(), friend, isGeneral);
    }
  }

  @Override public void setFriendsHasMore(boolean hasMore) {
    mBtnViewAllForum.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    mBtnViewAllForum.setText(R.string.view_all);
  }

  @Override public void showNoFriends() {
    mTxtNoForum.setVisibility(View.VISIBLE);
    mTxtNoForum.setText(R.string.no_forum);
  }

  @Override public void showFriendsError() {
    mTxtNoForum.setVisibility(View.VISIBLE);
    mTxtNoForum.setText(R.string.failed_to_load_user_forum);
  }

  /**
   * Fills the three fixed trophy slots. Each slot is made visible again because showNoPhotos may
   * have hidden it, and slots beyond the list are blanked.
   */
  @Override public void showPhotos(List<TrophyUser> photos) {
    mTxtNoTrophy.setVisibility(View.GONE);
    for (int i = 0; i < 3; i++) {
      View child = mLyTrophyList.getChildAt(i);
      child.setVisibility(View.VISIBLE);
      TextView txtTitle = ButterKnife.findById(child, R.id.txtTitle);
      TextView txtCaption = ButterKnife.findById(child, R.id.txtCaption);
      ImageView imgContent = ButterKnife.findById(child, R.id.imgContent);

      if (i < photos.size()) {
        TrophyUser photo = photos.get(i);
        // For example, 50 points gives the title "50 Points".
        txtTitle.setText(String.format("%s Points", photo.getPoints()));
        txtCaption.setText(photo.getCaption());
        ImageLoader.loadImage(this, photo.getImageUrl(), imgContent);
      } else {
        txtTitle.setText("");
        txtCaption.setText("");
        imgContent.setImageDrawable(null);
      }
    }
  }

  @Override public void showNoPhotos() {
    // INVISIBLE keeps the slots' space in the layout while the empty message is shown.
    for (int i = 0; i < 3; i++) {
      View child = mLyTrophyList.getChildAt(i);
      child.setVisibility(View.INVISIBLE);
    }
    mTxtNoTrophy.setVisibility(View.VISIBLE);
    mTxtNoTrophy.setText(R.string.no_trophy);
  }

  @Override public void showPhotosError() {
    // The slots are left as they were; only the error text is shown.
    mTxtNoTrophy.setVisibility(View.VISIBLE);
    mTxtNoTrophy.setText(R.string.failed_to_load_user_trophy);
  }

  @Override public void setPhotosHasMore(boolean hasMore) {
    mBtnViewAllTrophy.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    mBtnViewAllTrophy.setText(R.string.view_all);
  }

  @Override public void showLocation(String location) {
  }

  /**
   * Every case falls through to the superclass, whose return value is passed back.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finishActivity();
        break;
      case R.id.menu_report:
        ReportDialogFragment.showDialog(getFragmentManagerCompat(), userId, true);
        break;
      case R.id.menu_block:
        toggleBlock();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Sends one request for both blocking and unblocking. The dialog text follows the current
   * blocked state, and the returned Boolean is stored as the new state. A null result shows a
   * connection error and leaves profile unchanged.
   */
  private void toggleBlock() {
    if (blockService == null) {
      blockService = new UserApi(getActivity());
    }

    // Without a loaded profile nothing happens, because both the target id and the current state
    // come from it.
    if (profile != null) {
      final LoadingSupportDialog dialog =
          LoadingSupportDialog.newInstance(profile.isBlocked() ? "Unblocking..." : "Blocking...")
              .display(getFragmentManagerCompat());

      blockService.blockUser(String.valueOf(profile.getId()), new Callback<Boolean>() {
        @Override public void onEvent(Boolean data) {
          // dismissAllowingStateLoss lets the dialog close even when the callback arrives after
          // the fragment's state has been saved.
          dialog.dismissAllowingStateLoss();
          if (data == null) {
            showMessage(R.string.error_connection);
          } else if (data) {
            showMessage("User Blocked");
          } else {
            showMessage("User Unblocked");
          }
          if (data != null) {
            profile.setBlocked(data);
          }
        }
      });
    }
  }

  /**
   * The report and block items from this menu are handled in onOptionsItemSelected.
   */
  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.activity_self_profile, menu);
  }
}
