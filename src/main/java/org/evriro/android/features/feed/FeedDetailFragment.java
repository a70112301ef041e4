/*
 * Shows one feed post in full, fills the views from a Post2 through the ItemListView methods, and
 * turns taps into presenter calls, dialogs or navigation. onCreate injects feedDetailPresenter and
 * userSession, onCreateView binds views, onViewCreated gives the arguments to the presenter, and
 * onActivityCreated asks it to load. The presenter's current post (getFeed) is the state that the
 * click handlers and menu read. The host activity, cast to FeedDetailCallbacks in onAttach,
 * receives the toolbar alpha, title and post. Listener factory classes reach the private handlers
 * through the static bridge methods at the end.
 */
package org.evriro.android.features.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import at.markushi.ui.RevealColorView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.adapter.ShareAdapter;
import org.evriro.android.features.donation.DonateActivity;
import org.evriro.android.features.feed.dialog.FeedInfoDialog;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.NearestKelurahanDialog;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.video.view.QlueVideoView;
import org.evriro.android.ui.activities.ImageDetailAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.MapsStreetViewAct;
import org.evriro.android.ui.dialog.DetailProgressDialog;
import org.evriro.android.ui.dialog.DowngradeProgressFragment;
import org.evriro.android.ui.dialog.HistoryProgressDialogFragment;
import org.evriro.android.ui.dialog.ReasonDialog;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.dialog.UpgradeProgressFragment;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;
import org.evriro.android.ui.dialog.common.AlertSupportDialogFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;
import org.evriro.android.ui.fragments.common.MvpSupportFragment;
import org.evriro.android.widgets.FlatButton;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.SuperScrollView;

import unnamed.AppContext;
import unnamed.Community;
import unnamed.BitmapUtils;
import unnamed.BundleUtil;
import unnamed.Callback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CollectionUtils;
import unnamed.Comment;
import unnamed.CommentMarkupParser;
import unnamed.ComponentFactory2;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.DialogDismissCallback;
import unnamed.EmoticonUtil;
import unnamed.FeedDetailCallbacks;
import unnamed.FeedDetailClickListener;
import unnamed.FeedDetailLikeClickListener;
import unnamed.FeedDetailPresenter;
import unnamed.FeedDetailShareClickListener;
import unnamed.FeedDialogClickListener;
import unnamed.FeedItemClickListener;
import unnamed.FeedItemCommentClickListener;
import unnamed.FeedItemDeleteClickListener;
import unnamed.FeedItemEditClickListener;
import unnamed.FeedItemListener;
import unnamed.FeedItemMenuClickListener;
import unnamed.FeedItemOptionClickListener;
import unnamed.FeedItemReplyClickListener;
import unnamed.FeedLocationCallback;
import unnamed.UserProfile3;
import unnamed.FontProvider;
import unnamed.ToastHelper;
import unnamed.GalleryImageSaver;
import unnamed.HashTagParser;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.ItemListView;
import unnamed.GeocodeHelper;
import unnamed.Logger;
import unnamed.MapUtils;
import unnamed.MediaInfoUtils;
import unnamed.MvpPresenter;
import unnamed.NumberFormatter;
import unnamed.PermissionChecker2;
import unnamed.Post2;
import unnamed.ScreenUtils;
import unnamed.Session;
import unnamed.StringUtils;
import unnamed.ToastHelper2;
import unnamed.TypefaceSpan;
import unnamed.ViewTinter;

public class FeedDetailFragment
        extends MvpSupportFragment
        implements ItemListView, FeedItemListener
{
    /**
     * Parsed once, then applied through ViewTinter to the street-view icon, the location row and
     * the progress button.
     */
    private static final int ICON_TINT_COLOR = Color.parseColor("#aaaaaa");
    /**
     * Tension 4 makes the icon overshoot full size before settling. doFavorite and toggleLike
     * share it for their pop animations.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4f);
    /**
     * Created in showShareList. The share click handlers call it directly, so they depend on
     * showShareList having run first.
     */
    ShareAdapter shareAdapter;
    public UserProfile3 userSession;

    /**
     * Injected in onCreate. createPresenter returns this same instance, so it is null until
     * injection has happened.
     */
    public FeedDetailPresenter feedDetailPresenter;

    /**
     * The host activity, set in onAttach. The scroll listener, showTitle and setHostPost send
     * toolbar alpha, title and post through it.
     */
    private FeedDetailCallbacks callbacks;

    /**
     * Refreshed from the current post's username each time onPrepareOptionsMenu runs past its
     * early return.
     */
    private String reporterName = "";

    @Bind(R.id.btnDonate) Button btnDonate;
    @Bind(R.id.viewDividerDonate) View viewDividerDonate;
    @Bind(R.id.viewDividerDonate2) View viewDividerDonate2;
    @Bind(R.id.lyDonate) RelativeLayout lyDonate;
    @Bind(R.id.txtTotalBacker) FontTextView txtTotalBacker;
    @Bind(R.id.txtLabelTotalBacker) FontTextView txtLabelTotalBacker;
    @Bind(R.id.txtTotalDayLeft) FontTextView txtTotalDayLeft;
    @Bind(R.id.txtLabelTotalDayLeft) FontTextView txtLabelTotalDayLeft;
    @Bind(R.id.txtTotalFunding) FontTextView txtTotalFunding;
    @Bind(R.id.txtFundingPercentage) TextView txtFundingPercentage;
    @Bind(R.id.txtTotalNeededFunding) TextView txtTotalNeededFunding;
    @Bind(R.id.progressFunding) ProgressBar progressFunding;

    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lyTop) View mTopView;
    @Bind(R.id.scrollView) SuperScrollView mScrollView;
    @Bind(R.id.imgContent) ImageView imgHeader;
    @Bind(R.id.revealView) RevealColorView mRevealColorView;
    @Bind(R.id.videoView) QlueVideoView mVideoView;
    @Bind(R.id.pbLoadMore) ProgressBar mProgressOnMaps;
    @Bind(R.id.lyMiddle) View mMiddleView;
    @Bind(R.id.imgIndicator) ImageView imgStreetView;
    @Bind(R.id.imgLabel) ImageView imgLabel;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.imgRibbon) ImageView imgRibbon;
    @Bind(R.id.txtUsername) TextView txtUsername;
    @Bind(R.id.txtTitle) TextView txtTitle;
    @Bind(R.id.txtTimeStamp) TextView txtTimeStamp;
    @Bind(R.id.txtContent) TextView txtContent;
    @Bind(R.id.btnLike) LinearLayout btnLike;
    @Bind(R.id.btnMaps) LinearLayout btnMaps;
    @Bind(R.id.lyHeaderComment) RelativeLayout headerCommentContainer;
    @Bind(R.id.lyComment) LinearLayout commentContainer;
    @Bind(R.id.lvShare) GridView mRecyclerShare;
    @Bind(R.id.imgWa) ImageButton imgWa;
    @Bind(R.id.linearButtonShareLine) LinearLayout linearButtonShareLine;
    @Bind(R.id.linearButtonShareFacebook) LinearLayout linearButtonShareFacebook;
    @Bind(R.id.linearButtonShareTwitter) LinearLayout linearButtonShareTwitter;
    @Bind(R.id.linearButtonShareMessage) LinearLayout linearButtonShareMessage;
    @Bind(R.id.linearButtonShareWa) LinearLayout linearButtonShareWa;
    @Bind(R.id.txtAddress) TextView txtAddress;
    @Bind(R.id.lyAddress) LinearLayout lyLocation;
    @Bind(R.id.imgLabelStatus) ImageView imgLabelStatus;
    @Bind(R.id.lyBottom1) LinearLayout lyClicked;
    @Bind(R.id.lySeenBy) View btnSeen;
    @Bind(R.id.btnSort) ImageButton btnSorting;
    @Bind(R.id.btnSubmit) ImageView btnProgress;
    @Bind(R.id.txtCountView) TextView txtCountView;
    @Bind(R.id.txtCountBack) ImageView imgCountBack;
    @Bind(R.id.imgProgressStatus) ImageView imgProgressStatus;
    @Bind(R.id.txtCurrentLevel) TextView txtCurrentLevel;
    @Bind(R.id.imgBadge) ImageView imgBadge;
    @Bind(R.id.imgVote) ImageView imgVote;
    @Bind(R.id.btnFavComment) LinearLayout mBtnFavComment;
    @Bind(R.id.txtForgot) TextView txtCommentTitle;
    @Bind(R.id.txtFoundQlue) TextView txtProgressTitle;
    /**
     * Pixel size of view_padding_horizontal, resolved during binding.
     */
    @BindDimen(R.dimen.view_padding_horizontal) int mPadding;
    @Bind(R.id.lyProgress) ViewGroup mProgressContainer;
    @Bind(R.id.lyBottom) View lyProgressView;
    @Bind(R.id.textProgressStatus) TextView textProgressStatus;

    /**
     * Status buttons. setLoading gives them the app typeface. showProgressStatus makes
     * lyOnProgress visible for process or complete, and lyComplete for complete only.
     */
    @Bind(R.id.lyWaiting) FlatButton lyWaiting;
    @Bind(R.id.lyOnProgress) FlatButton lyOnProgress;
    @Bind(R.id.lyComplete) FlatButton lyComplete;

    /**
     * Set by showTitle. In maps mode with no display title it becomes a tag plus an optional
     * status label. Read through getTitleText.
     */
    private String titleText;
    private String categoryId;

    public FeedDetailPresenter getFeedDetailPresenter() {
        return feedDetailPresenter;
    }

    /**
     * The bundle is later given to the presenter's restoreState in onViewCreated, and
     * isMainContent reads KEY_IS_MAIN_CONTENT from it.
     */
    public static FeedDetailFragment newInstance(Bundle args) {
        FeedDetailFragment fragment = new FeedDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands the base class whatever feedDetailPresenter holds at the time of the call.
     */
    @Override
    public MvpPresenter createPresenter() {
        return getFeedDetailPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FeedDetailCallbacks, otherwise this cast throws
        // ClassCastException during attach.
        callbacks = (FeedDetailCallbacks) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment would not receive onCreateOptionsMenu and
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true);
        // Injection runs before any view exists. feedDetailPresenter and userSession are used throughout
        // without null checks.
        ComponentFactory2.createDetailComponent(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflates with layoutInflater rather than the inflater parameter. attachToRoot is false
        // because the returned view is added to the container by the fragment machinery.
        View view = layoutInflater.inflate(R.layout.fragment_feed_detail_new, container, false);
        // Binds before returning the view, so every @Bind field is set by the time onViewCreated
        // runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments go to the presenter only after the views exist, since the presenter may
        // immediately call back into the show methods.
        feedDetailPresenter.restoreState(getArguments());
    }

    /**
     * Configures views on every call, whatever the flag: fonts on the status buttons, the primary
     * colour on both spinners, and focus plus the scroll listener on the scroll view. With loading
     * true it hides the top and middle sections and the sort button and shows mProgressOnMaps.
     * With false it changes no visibility; the spinners are hidden in showStatusIcons.
     */
    @Override
    public void setLoading(boolean loading) {
        lyWaiting.setTypeface(FontProvider.getTypeface(context));
        lyOnProgress.setTypeface(FontProvider.getTypeface(context));
        lyComplete.setTypeface(FontProvider.getTypeface(context));

        int primary = AppContext.getColor(R.color.primary);
        // mutate() gives this bar its own drawable state, so the colour filter does not spread to
        // other views that share the same drawable.
        mProgressBar.getIndeterminateDrawable().mutate().setColorFilter(primary, PorterDuff.Mode.SRC_IN);
        mProgressOnMaps.getIndeterminateDrawable().mutate().setColorFilter(
                primary, PorterDuff.Mode.SRC_IN);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
        // FOCUS_BEFORE_DESCENDANTS plus requestFocus lets the scroll view hold focus ahead of its
        // children. A focused child would otherwise make the scroll view jump to it.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setOnScrollChangedListener(scrollListener);
        mScrollView.requestFocus();

        if (loading) {
            mTopView.setVisibility(View.GONE);
            mMiddleView.setVisibility(View.GONE);
            mProgressOnMaps.setVisibility(View.VISIBLE);
            btnSorting.setVisibility(View.GONE);
        }

        ViewTinter.tint(imgStreetView, ICON_TINT_COLOR);

    }

    /**
     * t is the new vertical scroll offset. scrollHeight is the header height minus the action bar
     * height, the distance over which the fade runs.
     */
    private SuperScrollView.OnScrollChangedListener scrollListener =
        new SuperScrollView.OnScrollChangedListener() {

        @Override
        public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt) {
            int height = getActionBar().getHeight();
            int scrollHeight = imgHeader.getHeight() - height;
            // Clamps t to 0..scrollHeight and divides, so ratio runs from 0 to 1. For a 400 px
            // header and a 56 px bar, scrollHeight is 344 and t = 172 gives 0.5, so top = 172 -
            // 120 = 52. If the header equals the bar height, 0f/0 is NaN, and both int casts below
            // turn NaN into 0.
            float ratio = (float) Math.min(Math.max(t, 0), scrollHeight) / scrollHeight;

            // parallax: the header moves slower than the content while the toolbar fades in
            int top = (int) (t - ratio * 240);
            // The toolbar alpha follows the ratio over 0..255, so 0.5 gives 127. At that point the
            // header top is 332 - 0.5 * 240 = 212, and header and video get the same offset.
            callbacks.setToolbarAlpha((int) (ratio * 255));
            // setTop moves the view's top edge directly, and a later layout pass can overwrite it.
            // resizeHeader puts both tops back to 0.
            imgHeader.setTop(top);
            mVideoView.setTop(top);
        }
    };

    /**
     * Runs once the post has loaded. When the fragment is attached it invalidates the menu so
     * onPrepareOptionsMenu re-runs with the post available, then hides both spinners.
     */
    @Override
    public void showStatusIcons(Post2 post, boolean fromMaps) {
        if (isAdded()) {
            getActivity().invalidateOptionsMenu();
        }

        mProgressBar.setVisibility(View.GONE);
        mProgressOnMaps.setVisibility(View.GONE);
        // Reads index 1 of the image list. The list must hold at least two entries or get(1)
        // throws IndexOutOfBoundsException.
        ImageLoader.loadThumbnail(this, post.getImages().get(1), imgLabel);
        ImageLoader.loadImage(this, post.getProgressIcon(), imgLabelStatus);
        ImageLoader.loadImage(this, post.getProgressIcon2(), imgProgressStatus);

        // Compares the normalized icon name with two fixed file names. A match hides
        // imgProgressStatus; any other icon shows it.
        final boolean isTheIconNeedToPutInfo =
                (ToastHelper2.normalizeIcon(post.getIcon())
                        .equals("ic_1post.png") || ToastHelper2.normalizeIcon(post.getIcon())
                        .equals("ic_1negt.png"));
        if (isTheIconNeedToPutInfo) {
            imgProgressStatus.setVisibility(View.GONE);
        } else {
            imgProgressStatus.setVisibility(View.VISIBLE);
        }

        // imgLabelStatus is always hidden here, even though its image was just requested.
        imgLabelStatus.setVisibility(View.GONE);
    }

    /**
     * Returns without touching the title when the post has no tags. The display title and category
     * are stored before the maps check, so getTitleText and getCategoryId have values in both
     * modes.
     */
    @Override
    public void showTitle(Post2 post, boolean fromMaps) {
        if (post.getTags() == null || post.getTags().isEmpty()) {
            return;
        }

        titleText = post.getDisplayTitle();
        categoryId= post.getCategory();

         txtTitle.setText(post.getStyledCaption());
        txtTitle.setTypeface(FontProvider.getTypeface(context));

        // Outside maps mode only the styled caption is shown. The title stays stored but is not
        // sent to the host.
        if (!fromMaps) {
            return;
        }

        // With an empty display title, the tag at index 1 is used when the list has at least two
        // entries; otherwise the title is an empty string.
        if ((TextUtils.isEmpty(titleText))) {
            // if there's no subject, use tag by default
            titleText = post.getTags() != null ? post.getTags().size() >= 2 ? post.getTags().get(1) : "" : "";
            // For example, tags [a, b] with progress process give "b - " followed by the
            // indicator_progress text. An unknown or null progress gives code 0 and adds nothing.
            int code = statusToCode(post.getProgress());
            if (code > 0) {
                titleText = titleText + " - " + statusLabel(code);
            }
        }


        txtTitle.setText(titleText);
        // The host gets the same text as the title view, so the toolbar and the title view match.
        callbacks.setText(titleText);
    }

    /**
     * Hides both comment areas, shows the donation dividers and block, and fills backer count,
     * days left, collected and target amounts, the progress bar and the percentage from
     * post.getFundraise(). getFundraise must be non-null.
     */
    @Override
    public void showFundraise(Post2 post) {
        headerCommentContainer.setVisibility(View.GONE);
        commentContainer.setVisibility(View.GONE);

        viewDividerDonate.setVisibility(View.VISIBLE);
        viewDividerDonate2.setVisibility(View.VISIBLE);

        lyDonate.setVisibility(View.VISIBLE);

        txtTotalBacker.setText(String.valueOf(post.getFundraise().getBackerCount()));
        // getTimeLeft is multiplied by 1000 before millisToDays, so it is treated as seconds. For
        // example, 172800 becomes 172800000 ms.
        txtTotalDayLeft.setText(String.valueOf(DateTimeFormatUtils.millisToDays(post.getFundraise().getTimeLeft() * 1000)));

        int totalFunding = post.getFundraise().getCollected();
        txtTotalFunding.setText(NumberFormatter.formatNumber(String.valueOf(totalFunding)));

        int neededFunding = post.getFundraise().getTarget();
        String textNeededFunding = context.getString(R.string.funding_needed);
        String textNeededFundingValue = NumberFormatter.formatNumber(String.valueOf(neededFunding));

        // The label and the formatted amount are joined, and the span starts right after the
        // label, so only the amount gets the typeface. A label of length 8 with a 7-character
        // amount spans 8..15.
        SpannableStringBuilder lastBuilder = new SpannableStringBuilder(textNeededFunding + textNeededFundingValue);
        lastBuilder.setSpan(
                new TypefaceSpan(FontProvider.getTypeface(context)),
                textNeededFunding.length(),
                textNeededFunding.length()+ textNeededFundingValue.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtTotalNeededFunding.setText(lastBuilder);


        // Max is the target and progress the collected amount. ProgressBar clamps progress to max,
        // so collecting more than the target shows a full bar.
        progressFunding.setMax(neededFunding);
        progressFunding.setProgress(totalFunding);

        String textFundingPercent = NumberFormatter.formatPercentage(neededFunding, totalFunding);
        String textFundingPercentLabel = context.getString(R.string.funding_percentage);

        SpannableStringBuilder lastBuilderPercentage = new SpannableStringBuilder(textFundingPercent + " "+ textFundingPercentLabel);
        // The span covers the percentage string except its last character. For a 3-character
        // percentage the span is 0..2, and the space and label after it stay in the default font.
        lastBuilderPercentage.setSpan(
                new TypefaceSpan(FontProvider.getTypeface(context)),
                0,
                textFundingPercent.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtFundingPercentage.setText(lastBuilderPercentage);

        btnDonate.setVisibility(View.VISIBLE);
        // Below target the button gets donate_now. At exactly the target it gets donate_complete
        // only when the days-left text set above is "0" and the fundraise reports complete;
        // otherwise it gets donate_progress_100 with the bg_grey_border background. Above target
        // no branch matches, so the text and background stay as they were.
        if ((totalFunding < neededFunding)) {
            btnDonate.setText(R.string.donate_now);
        } else if (neededFunding == totalFunding && txtTotalDayLeft.getText().toString().equals("0") && post.getFundraise().isComplete()) {
            btnDonate.setText(R.string.donate_complete);
        } else if (neededFunding == totalFunding) {
            btnDonate.setText(R.string.donate_progress_100);
            btnDonate.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_grey_border));
        }
    }

    @Override
    public void showShareList() {
        // The adapter receives the presenter's current post and the header and label image views,
        // so this must run after the post is loaded. Each call replaces the previous adapter.
        shareAdapter = new ShareAdapter(context, feedDetailPresenter.getFeed(), getFragmentManagerCompat(),imgHeader,imgLabel);
        mRecyclerShare.setAdapter(shareAdapter);
        // The grid is kept unfocusable so it does not take focus away from the scroll view that
        // setLoading focused.
        mRecyclerShare.setFocusable(false);
    }

    /**
     * Casts the host to FeedDetailAct and passes it the current post's id. Hosting this fragment
     * in any other activity throws ClassCastException here.
     */
    @Override
    public void finishAsDeleted() {
        ((FeedDetailAct)getActivity()).finishWithDeletedId(feedDetailPresenter.getFeed().getId());
    }

    @Override
    public void setSortIcon(boolean sortByOld) {
        int resId = sortByOld ? R.drawable.ic_sortby_old : R.drawable.ic_sortby_new;
        btnSorting.setImageResource(resId);
    }

    /**
     * Animates the action row to translationX 0 and makes it visible when that animation starts,
     * so the row can begin offset and hidden. In maps mode the maps button is relabelled for
     * directions, which matches onMapsClick calling openDirections in that mode.
     */
    @Override
    public void showActionRow(boolean fromMaps) {

        lyClicked.animate().translationX(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        lyClicked.setVisibility(View.VISIBLE);

                    }
                });

        if (fromMaps) {
            ViewGroup parent = btnMaps;
            // Relies on btnMaps having an ImageView at index 0 and a TextView at index 1. Any
            // other child order throws ClassCastException here.
            ImageView iv = (ImageView) parent.getChildAt(0);
            iv.setImageResource(R.drawable.ic_direction);
            TextView tv = (TextView) parent.getChildAt(1);
            tv.setText(R.string.get_direction);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts after the view is bound and the arguments are restored in onViewCreated,
        // so the presenter's callbacks find both ready.
        loadFeedData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes on every resume, which also resets the parallax offsets that the scroll listener
        // set.
        resizeHeader();
    }

    /**
     * Makes the header image, the video view and the reveal view square, with a side equal to the
     * screen width (size.x); a 1080 px wide screen gives 1080 x 1080. The work waits for the next
     * pre-draw, and the listener removes itself, so it runs once per call. Returning false cancels
     * that draw, so the next frame uses the new sizes.
     */
    private void resizeHeader() {
        final Point size = ScreenUtils.getScreenSize();
        mVideoView.setTop(0);
        imgHeader.setTop(0);
        imgHeader.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imgHeader.getViewTreeObserver().removeOnPreDrawListener(this);
                imgHeader.getLayoutParams().height = size.x;
                imgHeader.requestLayout();
                mVideoView.getLayoutParams().height = size.x;
                mVideoView.requestLayout();


                ViewGroup.LayoutParams params = mRevealColorView.getLayoutParams();
                params.height = size.x;
                params.width = size.x;

                return false;
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Skipped in maps mode, where no menu was inflated, and before the post loads.
        // showStatusIcons invalidates the menu once data arrives, so this runs again with the
        // post.
        if (feedDetailPresenter.isFromMaps() || feedDetailPresenter.getFeed() == null) return;
        reporterName = feedDetailPresenter.getFeed().getUsername();

        boolean isBlank = StringUtils.isNullOrEmpty(feedDetailPresenter.getFeed().getFile());
        // Media type 2 is the video case, as in showMedia. Save is disabled when the post has no
        // file.
        final boolean isVideo = feedDetailPresenter.getFeed().getMediaType() == 2;
        menu.findItem(R.id.menu_save).setEnabled(!isBlank);
        menu.findItem(R.id.menu_save).setTitle(isVideo ? R.string.save_video : R.string.save_image);
        Log.d("FeedDetailFragment", "isLurah" + feedDetailPresenter.getFeed().isLurah());

        // The delete entry is shown only when the session has auth data and it reports a
        // moderator.
        menu.findItem(R.id.menu_delete_report).setVisible(userSession.getAuth() != null
                && userSession.getAuth().isModerator());
        menu.findItem(R.id.menu_search).getIcon()
                .setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.MULTIPLY);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu in maps mode, which is why onPrepareOptionsMenu also returns early there.
        if (feedDetailPresenter.isFromMaps()) return;
        inflater.inflate(R.menu.activity_feed_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case android.R.id.home:
                Log.e("masuk", "FRAGMENT android.R.id.home");
                break;
            case R.id.menu_report:
                showReportDialog();
                break;
            case R.id.menu_delete_report:
                showDeleteDialog();
                break;
            case R.id.menu_change_kel:
                NearestKelurahanDialog.showInManager(feedDetailPresenter.getFeed(), getFragmentManager());
                break;
            case R.id.menu_id_laporan:
                FeedInfoDialog.show(getFragmentManager(), feedDetailPresenter.getFeed());
                break;
            case R.id.menu_save:
                // Videos go through MediaInfoUtils with a callback that shows a toast. Images are
                // saved directly by GalleryImageSaver.
                boolean isVideo = feedDetailPresenter.getFeed().getMediaType() == 2;

                if (isVideo) {
                    MediaInfoUtils.saveToGallery(context,
                            feedDetailPresenter.getFeed(),
                            getFragmentManager(),
                            new Callback<Boolean>() {
                                @Override
                                public void onEvent(Boolean error) {
                                    ToastHelper2.showToast(context,
                                            error ? "Saved to Gallery" : "Save Failed");
                                }
                            });
                } else {
                    GalleryImageSaver.saveImageFromItem(context, feedDetailPresenter.getFeed());
                }
                break;
            case R.id.menu_search:
                // Reads the static forceReload flag. When it is set, the flag is cleared and
                // MainActivity starts before this activity finishes. Otherwise the activity
                // finishes with result code 23 for its caller.
                if (FeedDetailAct.forceReload) {

                    Log.e("masuk", "ini dari MAPS");
                    FeedDetailAct.forceReload = false;
                    MainActivity.start(context);
                    getActivity().finish();

                } else {

                    Log.e("masuk", "ini POST atau BUKAN MAPS");
                    getActivity().setResult(23);
                    getActivity().finish();

                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btnSubmit)
    void onProgressClick() {
        showProgressDialog();
    }

    @OnClick(R.id.imgContent)
    public void onImageHeaderClick() {
        // Ignored until the post has loaded, and for posts with an empty file path.
        if (feedDetailPresenter.getFeed() == null || TextUtils.isEmpty(feedDetailPresenter.getFeed().getFile())) return;
        ImageDetailAct.start(context, feedDetailPresenter.getFeed().getFile());

    }

    @OnClick(R.id.btnSort)
    public void onSortCommentClick(View view) {
        feedDetailPresenter.toggleOrder();
    }

    @OnClick(R.id.btnWriteComment)
    void onWriteComment() {
        feedDetailPresenter.openComments(this);
    }

    @OnClick(R.id.btnLike)
    void onLikeClick() {
        toggleLike();
    }

    @OnClick(R.id.btnMaps)
    void onMapsClick() {
        // The same button opens directions in maps mode and the maps screen otherwise, matching
        // the relabelling in showActionRow.
        if (feedDetailPresenter.isFromMaps()) {
            openDirections();
        } else {
            openMaps();
        }
    }

    /**
     * Shares only when isInstalled reports the package present; otherwise the tap does nothing. A
     * FileNotFoundException from share shows the cant_share toast and is logged.
     */
    @OnClick(R.id.imgWa)
    void onShareWaClick() {
        try {
            if (shareAdapter.isInstalled("com.whatsapp")) {
                shareAdapter.share("com.whatsapp");
            }
        } catch (FileNotFoundException e) {
            ToastHelper.show(R.string.cant_share);
            Logger.logThrowable(e);
        }
    }

    /**
     * Same pattern as onShareWaClick, with a different package name.
     */
    @OnClick(R.id.imgLine)
    void onShareLineClick() {
        try {
            if (shareAdapter.isInstalled("jp.naver.line.android")) {
                shareAdapter.share("jp.naver.line.android");
            }
        } catch (FileNotFoundException e) {
            ToastHelper.show(R.string.cant_share);
            Logger.logThrowable(e);
        }
    }

    @OnClick(R.id.imgFacebook)
    void onShareFacebookClick() {
        try {
            if (shareAdapter.isInstalled("com.facebook.katana")) {
                shareAdapter.share("com.facebook.katana");
            }
        } catch (FileNotFoundException e) {
            ToastHelper.show(R.string.cant_share);
            Logger.logThrowable(e);
        }
    }

    @OnClick(R.id.imgTwitter)
    void onShareTwitterClick() {
        try {
            if (shareAdapter.isInstalled("com.twitter.android")) {
                shareAdapter.share("com.twitter.android");
            }
        } catch (FileNotFoundException e) {
            ToastHelper.show(R.string.cant_share);
            Logger.logThrowable(e);
        }
    }

    /**
     * Unlike the other four share handlers, this one makes no isInstalled check before sharing.
     */
    @OnClick(R.id.imgMessage)
    void onShareMessageClick() {
        try {
            shareAdapter.share("com.android.email");
        } catch (FileNotFoundException e) {
            ToastHelper.show(R.string.cant_share);
            Logger.logThrowable(e);
        }
    }

    /**
     * Scales the first child of the bookmark button from 0.2 to 1 on both axes together over 300
     * ms, then asks the presenter to bookmark. The final icon is set later by showResult from the
     * outcome.
     */
    @OnClick(R.id.btnFavComment)
    public void doFavorite() {
        View view = mBtnFavComment.getChildAt(0);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", 0.2F, 1F);
        oaX.setDuration(300L);
        oaX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", 0.2F, 1F);
        oaY.setDuration(300L);
        oaY.setInterpolator(OVERSHOOT_INTERPOLATOR);

        oaY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
        });

        set.play(oaX).with(oaY);
        set.start();

        feedDetailPresenter.bookmarkFeed();
    }


    @OnClick(R.id.btnDonate)
    public void navigateToDonate() {
        DonateActivity.start(context);
    }

    @OnClick(R.id.lyLabel)
    void showReportProgress() {
        // Only process and complete open the status dialog. The second argument is true only for
        // complete. getProgress must be non-null.
        if (feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("complete") ||
                feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("process")) {
            showStatusDialog(feedDetailPresenter.getFeed(),feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("complete"));
        }
    }

    private void showReportDialog() {
        ReportDialogFragment fragment = ReportDialogFragment.newInstance(String.valueOf(feedDetailPresenter.getFeed().getId()), false);
        // Request code 101 with this fragment as target lets the dialog deliver results back to
        // it.
        fragment.setTargetFragment(this, 101);
        fragment.show(getFragmentManager(), ReportDialogFragment.class.getSimpleName());
    }

    /**
     * Two fixed profile ids get a plain confirmation dialog whose OK button is handled by a
     * FeedDialogClickListener created for this fragment. Every other user gets ReasonDialog's
     * delete flow for the post id.
     */
    private void showDeleteDialog() {
        long userId = Session.getProfile().getId();
        final boolean isFirstAdmin = userId == 481L;
        final boolean isSecondAdmin = userId == 87203L;
        if (isFirstAdmin || isSecondAdmin) {
            AlertDialog.Builder b = new AlertDialog.Builder(context);
            b.setMessage("Are you sure want to delete this Post?");
            b.setNegativeButton("Cancel", null);
            b.setPositiveButton("OK", FeedDialogClickListener.create(this));

            AlertSupportDialogFragment dialog = AlertSupportDialogFragment.newInstance();
            // The AlertDialog is wrapped in a support dialog fragment and shown through the
            // fragment manager under AlertDialogFragment.TAG.
            dialog.setDialog(b.create());
            dialog.show(getFragmentManagerCompat(), AlertDialogFragment.TAG);
        } else {
            new ReasonDialog().showDeletePost(getFragmentManagerCompat(), feedDetailPresenter.getFeed().getId());
        }
    }

    /**
     * Reached through confirmDelete. Shows a "Deleting Post..." loading dialog and passes it to
     * the presenter's deleteFeed.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        LoadingSupportDialog loading = LoadingSupportDialog
                .newInstance("Deleting Post...")
                .display(getFragmentManagerCompat());

        feedDetailPresenter.deleteFeed(loading);
    }

    /**
     * Pops the like icon like doFavorite does and calls likeFeed. The local count and flag change
     * when the animation starts, based on the old flag. For example, 5 likes and not liked become
     * 6 and liked, and a second tap goes back to 5 and not liked. isAdded skips the local change
     * once the fragment has left its activity.
     */
    private void toggleLike() {
        View view = btnLike.getChildAt(0);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oaX = ObjectAnimator.ofFloat(view, "scaleX", 0.2F, 1F);
        oaX.setDuration(300L);
        oaX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator oaY = ObjectAnimator.ofFloat(view, "scaleY", 0.2F, 1F);
        oaY.setDuration(300L);
        oaY.setInterpolator(OVERSHOOT_INTERPOLATOR);

        oaY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!isAdded()) return;
                feedDetailPresenter.getFeed().setCountLike(feedDetailPresenter.getFeed().isLike()
                        ? feedDetailPresenter.getFeed().getCountLike() - 1 : feedDetailPresenter.getFeed().getCountLike() + 1);
                feedDetailPresenter.getFeed().setLike(!feedDetailPresenter.getFeed().isLike());
                showLikes(feedDetailPresenter.getFeed());
            }
        });

        set.play(oaX).with(oaY);
        set.start();

        feedDetailPresenter.likeFeed();
    }

    /**
     * Public entry so the host can re-square the header outside onResume.
     */
    public void refreshHeader() {
        resizeHeader();
    }

    /**
     * Reached through openProgressInfoFromRef. Opens the status dialog with false as its second
     * argument.
     */
    private void openProgressInfo(Post2 post2, View view) {
        showStatusDialog(post2, false);
    }

    /**
     * Reached through openProgressDetailFromRef. Same dialog with true as its second argument.
     */
    private void openProgressDetail(Post2 post2, View view) {
        showStatusDialog(post2, true);
    }

    private void showStatusDialog(Post2 post2, boolean editable) {
        DetailProgressDialog dialog = DetailProgressDialog.newInstance(post2, editable);
        dialog.show(getFragmentManagerCompat(), "StatusProgressDialog.TAG");
    }

    /**
     * Sets every child of the progress container to scale 0, then grows the first code children
     * back to 1, 150 ms apart. Process (code 2) grows children 0 and 1 at 0 and 150 ms. An unknown
     * status (code 0) leaves all of them hidden. Complete needs at least three children, or
     * getChildAt returns null and the loop throws.
     */
    @Override
    public void showProgressStatus(final Post2 post) {

        for (int i = 0; i < mProgressContainer.getChildCount(); ++i) {
            View child = mProgressContainer.getChildAt(i);
            child.setScaleY(0F);
            child.setScaleX(0F);

        }

        int code = statusToCode(post.getProgress());
        if (code > 0) {
            txtProgressTitle.setVisibility(View.VISIBLE);
            txtProgressTitle.setTypeface(FontProvider.getTypeface(context));
        }

        // post.getProgress() must be non-null here. statusToCode accepts null, but the
        // equalsIgnoreCase calls on progressText do not. Unrecognised status text is shown as it
        // is.
        String progressText = post.getProgress();

        if (progressText.equalsIgnoreCase("wait")) {
            progressText = getString(R.string.indicator_waiting);
        } else if (progressText.equalsIgnoreCase("process")) {
            progressText = getString(R.string.indicator_progress);
        } else if (progressText.equalsIgnoreCase("complete")) {
            progressText = getString(R.string.indicator_complete);
        }

        textProgressStatus.setText(progressText);
        // Only code 2 (process) gets the first text colour; every other code gets the second.
        if (code == 2) {
            textProgressStatus.setTextColor(Color.parseColor("#5D4037"));
        } else {
            textProgressStatus.setTextColor(Color.parseColor("#FFFFFF"));
        }

        for (int i = 0; i < code; ++i) {
            View child = mProgressContainer.getChildAt(i);
            child.animate().scaleX(1F).scaleY(1F).setStartDelay(i * 150);
        }

        // For lurah or ppsu posts, the button is hidden only while the presenter's current post,
        // not the argument, is waiting and the session user id equals one fixed value. Other posts
        // hide it.
        if (post.isLurah() || post.isPpsu()) {
            if ((feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("wait") && userSession.getId() == 481L)) {
                btnProgress.setVisibility(View.GONE);
            } else {

                ViewTinter.tint(btnProgress, ICON_TINT_COLOR);

                btnProgress.setVisibility(View.VISIBLE);
            }

        } else {
            btnProgress.setVisibility(View.GONE);
        }

        // Runs after the lurah/ppsu decision, so when canManage returns true the button always
        // ends up visible.
        if (PermissionChecker2.canManage(feedDetailPresenter.getFeed(), userSession)) {
            ViewTinter.tint(btnProgress, ICON_TINT_COLOR);
            btnProgress.setVisibility(View.VISIBLE);
        }



        // This method only ever shows these two buttons and attaches their click listeners. It
        // never hides them.
        if (post.getProgress().equalsIgnoreCase("process") || post.getProgress().equalsIgnoreCase("complete")) {
            lyOnProgress.setVisibility(View.VISIBLE);
            lyOnProgress.setOnClickListener(FeedItemClickListener.create(this, post));
        }
        if (post.getProgress().equalsIgnoreCase("complete")) {
            lyComplete.setVisibility(View.VISIBLE);
            lyComplete.setOnClickListener(FeedItemReplyClickListener.create(this, post));
        }

        // Sets each share button's height to its current width, making it square. Before the first
        // layout getWidth() returns 0, so this only takes effect after the row has been measured.
        LinearLayout.LayoutParams parWa = (LinearLayout.LayoutParams) linearButtonShareWa.getLayoutParams();
        parWa.height = linearButtonShareWa.getWidth();
        linearButtonShareWa.setLayoutParams(parWa);
        LinearLayout.LayoutParams parLine = (LinearLayout.LayoutParams) linearButtonShareLine.getLayoutParams();
        parLine.height = linearButtonShareLine.getWidth();
        linearButtonShareLine.setLayoutParams(parLine);
        LinearLayout.LayoutParams parFb = (LinearLayout.LayoutParams) linearButtonShareFacebook.getLayoutParams();
        parFb.height = linearButtonShareFacebook.getWidth();
        linearButtonShareFacebook.setLayoutParams(parFb);
        LinearLayout.LayoutParams parTwitter = (LinearLayout.LayoutParams) linearButtonShareTwitter.getLayoutParams();
        parTwitter.height = linearButtonShareTwitter.getWidth();
        linearButtonShareTwitter.setLayoutParams(parTwitter);
        LinearLayout.LayoutParams parMsg = (LinearLayout.LayoutParams) linearButtonShareMessage.getLayoutParams();
        parMsg.height = linearButtonShareMessage.getWidth();
        linearButtonShareMessage.setLayoutParams(parMsg);
    }

    /**
     * Case-insensitive mapping: wait gives 1, process 2, complete 3. Null or any other text gives
     * 0, which callers treat as no status.
     */
    private int statusToCode(String status) {
        if (status != null) {
            if (status.equalsIgnoreCase("wait")) return 1;
            if (status.equalsIgnoreCase("process")) return 2;
            if (status.equalsIgnoreCase("complete")) return 3;
        }

        return 0;
    }

    /**
     * Only 1 and 2 have their own labels. Every other value, including 0, falls to the complete
     * label, so callers check code > 0 before calling.
     */
    private String statusLabel(int progress) {
        final String statusTxt;
        switch (progress) {
            case 1 : statusTxt = getString(R.string.indicator_waiting); break;
            case 2 : statusTxt = getString(R.string.indicator_progress); break;
            default: statusTxt = getString(R.string.indicator_complete);
        }
        return statusTxt;
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollView.setScrollingEnabled(enabled);
    }

    /**
     * Falls back to the styled caption when the raw description is empty; getDescription must be
     * non-null. The view is hidden when the final text is empty. Otherwise LinkMovementMethod
     * makes the clickable spans in the text respond to taps.
     */
    @Override
    public void showDescription(Post2 post) {

        if (post.getDescription().isEmpty()) {
            txtContent.setText(post.getStyledCaption());
        } else {
            txtContent.setText(post.getStyledDescription());
        }

        if (TextUtils.isEmpty(txtContent.getText().toString())) {
            txtContent.setVisibility(View.GONE);
        } else {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Two icon names choose the support label and icons; all others use like. With a count above 0
     * the text is count, label and suffix. A label equal to "dukung" gets "an", "suka" gets none,
     * and any other label gets "s" when the count is above 1. So a label Like gives "3 Likes" and
     * "1 Like". A zero or negative count shows the bare label.
     */
    @Override
    public void showLikes(Post2 post) {
        boolean isSupport = ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1lois.png") ||
                ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1negt.png");
        String namaLike = isSupport ? getString(R.string.support) : getString(R.string.like);
        int counter = post.getCountLike();

        if (counter > 0) {
            ((TextView) btnLike.getChildAt(1))
                    .setText(String
                            .format(Locale.getDefault(), "%d %s%s",
                                    post.getCountLike(),
                                    namaLike,
                                    (namaLike.equalsIgnoreCase("dukung")) ? ((counter > 0) ? "an" : "")
                                            : (namaLike.equalsIgnoreCase("suka")) ? "" :
                                            ((counter > 1) ? "s" : "")));
        } else {
            ((TextView) btnLike.getChildAt(1)).setText(namaLike);
        }
        // The text is updated even when detached, but the icon update stops here once the fragment
        // is no longer added.
        if (!isAdded()) return;
        if (isSupport) {
            ((ImageView) btnLike.getChildAt(0))
                            .setImageResource(post.isLike() ? R.drawable.ic_support_on : R.drawable.ic_support_off);
        } else {
            ((ImageView) btnLike.getChildAt(0))
                .setImageResource(post.isLike() ? R.drawable.ic_love_on : R.drawable.ic_love_off);
        }
    }

    @Override
    public void showAuthorAndLocation(Post2 post) {
        ImageLoader.loadThumbnail(this, post.getAvatar(), imgAvatar);
        txtUsername.setText(post.getUsername());

        if (post.isRibbon()){
            imgRibbon.setVisibility(View.VISIBLE);
        } else {
            imgRibbon.setVisibility(View.GONE);
        }

        if (post.getBadge() == null) {
            imgBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadThumbnail(context, post.getBadge(), imgBadge);
            imgBadge.setVisibility(View.VISIBLE);
        }

        // Only the exact strings true and false, in any case, change imgVote. Any other non-null
        // value leaves it as it was.
        if(post.getPoling() != null) {
            if(post.getPoling().equalsIgnoreCase("true")) {
                imgVote.setImageResource(R.drawable.ic_hand_vote);
                imgVote.setVisibility(View.VISIBLE);
            } else if(post.getPoling().equalsIgnoreCase("false")) {
                imgVote.setVisibility(View.GONE);
            }
            Log.e("masuk", "Feed Details Fragment -> IF");
        } else {
            Log.e("masuk", "Feed Details Fragment -> FALSE");
        }

        txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, post.getTimestamp()));

        // The row is hidden first, and the check after the location branches decides between
        // INVISIBLE and VISIBLE.
        lyLocation.setVisibility(View.GONE);

        imgAvatar.setOnClickListener(FeedItemDeleteClickListener.create(this, post));

        // Three icon names show the kelurahan. For the first two the icon must also be non-empty.
        // The row becomes clickable only when an address line exists and the icon is not the
        // surveyor one.
        if ((!TextUtils.isEmpty(post.getIcon()) && (ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1lois.png")
                || ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1apma.png")))
                || ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png")) {
            txtCurrentLevel.setText(post.getKelurahan());
            StringBuilder builder = new StringBuilder();
            if (post.getAddressLine() != null) {
                txtAddress.setText(post.getKelurahan());
                if (!ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png"))
                    lyLocation.setOnClickListener(FeedItemEditClickListener.create(this, post));
            }
        } else if(post.getPoi()!= null) {
            txtCurrentLevel.setText(post.getPoi().getName());
            txtAddress.setText(post.getPoi().getName());
            lyLocation.setOnClickListener(FeedDetailLikeClickListener.create(this));
        } else if(post.getAddress() != null && !post.getAddress().isEmpty() && !post.getAddress().equalsIgnoreCase(String.valueOf(JSONObject.NULL))) {
            txtAddress.setText(post.getAddress());
        } else {
            // The result arrives later through a callback, so the emptiness check below sees the
            // text as it is at this point; the callback shows the row once it has an address.
            reverseGeocode(post.getLat(), post.getLng());
        }

        // INVISIBLE keeps the row's space in the layout while the address is empty. The geocode
        // callback can later make it visible.
        if (TextUtils.isEmpty(txtAddress.getText())) {
            lyLocation.setVisibility(View.INVISIBLE);

        } else {
            ViewTinter.tint(lyLocation, ICON_TINT_COLOR);
            lyLocation.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Reached through openProfileFromRef. Starts the profile for the post's user id and hides the
     * maps spinner.
     */
    private void openProfile(Post2 post2, View view) {
        ProfileActivity.start(context, post2.getUserId());
        mProgressOnMaps.setVisibility(View.GONE);
    }

    private void openLocation(Post2 post2, View view) {
        KelurahanAct.start(context, new Community(post2.getKdKel(), post2.getDistrict()));
    }

    /**
     * Shows at most the first five comments, indices 0 to 4. The loop runs from the highest index
     * down and inserts each row at position 0, so the rows end up in list order: for 7 comments,
     * rows 4, 3, 2, 1, 0 are inserted and comment 0 is on top. A null or empty list leaves the
     * earlier rows in place.
     */
    @Override
    public void showItemList(List<Comment> commentList) {
        if (!CollectionUtils.isEmpty(commentList)) {
            ((View) txtCommentTitle.getParent()).setVisibility(View.VISIBLE);
            commentContainer.removeAllViews();

            for (int i = Math.min(commentList.size() - 1, 4); i >= 0; --i) {
                Comment comment = commentList.get(i);
                View itemView = layoutInflater.inflate(R.layout.list_item_comment, commentContainer, false);
                itemView.setOnClickListener(FeedDetailClickListener.create(this));
                TextView txtName = ButterKnife.findById(itemView, R.id.txtName);
                FontTextView txtContent = ButterKnife.findById(itemView, R.id.txtContent);
                TextView txtCreatedAt = ButterKnife.findById(itemView, R.id.txtDate);
                ImageView imgAvatar = ButterKnife.findById(itemView, R.id.imgAvatar);
                ImageView imgBadge = ButterKnife.findById(itemView, R.id.imgBadge);
                ImageView imgVote = ButterKnife.findById(itemView, R.id.imgVote);

                SpannableStringBuilder builder = new SpannableStringBuilder(CommentMarkupParser.parse(comment.getText()));
                // Emoticons are applied to the parsed markup at size 32 before mentions and
                // hashtags are parsed on top.
                EmoticonUtil.applyEmoticons(context, builder, 32);

                txtContent.setText(HashTagParser.parse(context, builder, comment.getMentions()));
                txtContent.setMovementMethod(LinkMovementMethod.getInstance());
                txtContent.setFocusable(false);
                txtName.setText(comment.getUsername());

                if (comment.getBadge() == null) {
                    imgBadge.setVisibility(View.GONE);
                } else {
                    ImageLoader.loadThumbnail(context, comment.getBadge(), imgBadge);
                    imgBadge.setVisibility(View.VISIBLE);
                }

                // comment.getPoll() must be non-null, and as for posts, only true or false change
                // the vote icon.
                if(comment.getPoll().equalsIgnoreCase("true")) {
                    imgVote.setImageResource(R.drawable.ic_hand_vote);
                    imgVote.setVisibility(View.VISIBLE);
                } else if(comment.getPoll().equalsIgnoreCase("false")) {
                    imgVote.setVisibility(View.GONE);
                }

                txtCreatedAt.setText(DateTimeFormatUtils.formatTimeAgo(context, comment.getTimestamp()));
                txtContent.setSingleLine();
                txtContent.setEllipsize(TextUtils.TruncateAt.END);

                ImageLoader.loadThumbnail(this, comment.getAvatar(), imgAvatar);
                commentContainer.addView(itemView, 0);
            }

            // The child count is min(size, 5) at this point, so the show-more footer appears
            // whenever the list had five or more comments, including exactly five.
            if (commentContainer.getChildCount() > 4) {
                View viewShowMore = layoutInflater.inflate(R.layout.list_item_comment_footer, commentContainer, false);
                viewShowMore.setOnClickListener(FeedDetailShareClickListener.create(this));
                commentContainer.addView(viewShowMore);
            }
        }
    }

    private void showDetailUnavailable(View view) {
        ToastHelper2.showToast(context, R.string.detail_is_not_available);
    }

    /**
     * The result is also stored on the presenter's post, so openDirections later finds an address
     * and skips the location lookup. An empty result still replaces the text, but the row is not
     * made visible.
     */
    private void reverseGeocode(double lat, double lng) {
        GeocodeHelper.resolveAddress(
                context, lat, lng, new Callback<String>() {
            @Override
            public void onEvent(String result) {
                feedDetailPresenter.getFeed().setAddress(result);
                txtAddress.setText(result);
                if (!TextUtils.isEmpty(result)) lyLocation.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showHistoryCount(Post2 post) {
        // The back count is drawn as an avatar-style drawable. The click listener is attached
        // whether or not the view is shown.
        if (post.isHistory()) {
            imgCountBack.setVisibility(View.VISIBLE);
            imgCountBack.setImageDrawable(BitmapUtils.createAvatarDrawable(context, String.valueOf(post.getBackCount())));

        } else {
            imgCountBack.setVisibility(View.GONE);
        }
        imgCountBack.setOnClickListener(FeedItemCommentClickListener.create(this, post));
    }

    private void showHistory(Post2 post2, View view) {

        HistoryProgressDialogFragment.show(getFragmentManager(), post2.getId());

    }

    @Override
    public void showSupportButton(Post2 post) {
        // Only the two support icon names change the button here. Other posts keep whatever
        // showLikes set.
        boolean isSupport = ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1lois.png") ||
                ToastHelper2.normalizeIcon(post.getIcon()).equalsIgnoreCase("ic_1negt.png");
        if (isSupport) {
            ((ImageView) btnLike.getChildAt(0))
                    .setImageResource(post.isLike() ?  R.drawable.ic_support_on : R.drawable.ic_support_off);
            ((TextView) btnLike.getChildAt(1))
                    .setText(R.string.support);
        }
    }

    @Override
    public void showViewCount(Post2 post) {
       // The seen-by row opens the seen list through FeedItemMenuClickListener, which the seen
       // list bridge serves.
       txtCountView.setText(String.valueOf(post.getCountView()));
       btnSeen.setOnClickListener(FeedItemMenuClickListener.create(this,post));
    }

    private void showSeenList(Post2 post2, View v) {
        SeenListDialog.showPost(getFragmentManager(), String.valueOf(post2.getId()),post2.getCountView());
    }

    @Override
    public void showStreetView(Post2 post) {
        ImageLoader.loadImage(this, MapUtils.getStreetViewUrl(post), imgStreetView);
        imgStreetView.setOnClickListener(FeedItemOptionClickListener.create(this, post));
    }

    private void openStreetView(Post2 post2, View view) {
        MapsStreetViewAct.start(context, post2.getLat(), post2.getLng());
    }

    @Override
    public void showResult(Boolean result) {
        // True means the post was added to the collection and the filled icon is shown; false
        // means it was removed.
        ToastHelper.show(result
                ? R.string.qlue_added_to_collection
                : R.string.qlue_removed_from_collection);
        ((ImageView) mBtnFavComment.getChildAt(0))
                .setImageResource(result ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }

    private void onWriteCommentClick(View view) {
        onWriteComment();
    }

    private void onWriteCommentTap(View view) {
        onWriteComment();
    }

    private boolean isMainContent() {
        // Defaults to false when the key is absent. getArguments must be non-null.
        return getArguments().getBoolean(KEY_IS_MAIN_CONTENT, false);
    }

    /**
     * A null post shows a connection error and finishes. A non-zero id finishes with
     * content_unavailable as main content; otherwise, if attached, it passes the presenter's post
     * to FeedDetailAct.updateFeed. A zero id finishes only as main content and otherwise does
     * nothing.
     */
    @Override
    public void showLoadFailed(Post2 post) {
        if (post == null) {
            showMessage(R.string.error_connection);
            finishActivity();
            return;
        }

        boolean hasId = post.getId() != 0L;

        if (hasId && isMainContent()) {
            ToastHelper.show(R.string.content_unavailable);
            finishActivity();
        } else if (hasId) {
            if (isAdded()) {
                ((FeedDetailAct) getActivity()).updateFeed(feedDetailPresenter.getFeed());
            }
        } else if (isMainContent()){
            ToastHelper.show(R.string.content_unavailable);
            finishActivity();
        }
    }

    private void openMaps() {
        if (feedDetailPresenter.getFeed() != null) {
            // Own posts open MapsAct for a result, so this fragment receives it in
            // onActivityResult; other users' posts open it normally. getUserId must be non-null.
            if(feedDetailPresenter.getFeed().getUserId().equals(Session.getUid())) {
                MapsAct.startForResult(this, feedDetailPresenter.getFeed());
            }
            else {
                MapsAct.start(context, feedDetailPresenter.getFeed());
            }
        } else {
            ToastHelper.show(R.string.error_connection);
        }
    }

    private void openDirections() {
        String address = feedDetailPresenter.getFeed().getAddress();

        // A non-null address, including one stored by reverseGeocode, goes straight into the
        // navigation intent with no location lookup.
        if (address != null) {
            startActivity(MapUtils.getNavigationIntent(address));
        } else {
            LoadingSupportDialog loading = LoadingSupportDialog
                    .newInstance("Getting location..")
                    .display(getFragmentManager());

            // The first fix, or null when none comes within 7 s; the dialog closes either way.
            getApiClient().observeLocation().first()
                    .timeout(7, TimeUnit.SECONDS, Observable.<Location>just(null))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(DialogDismissCallback.create(loading))
                    .subscribe(FeedLocationCallback.create(this));
        }
    }

    /**
     * Reached through directionsResult with the location fix, or with null after the timeout.
     */
    private void openDirectionsTo(Location from) {
        // With no location nothing opens (the loading dialog is already dismissed).
        if (from == null) {
            return;
        }

        // The origin is the device fix and the destination is the post's own coordinates.
        LatLng toLatLng = new LatLng(feedDetailPresenter.getFeed().getLat(), feedDetailPresenter.getFeed().getLng());
        Intent intent = MapUtils.getDirectionsIntent(
                new LatLng(from.getLatitude(), from.getLongitude()), toLatLng);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 530 with RESULT_OK reloads comments. 787 with RESULT_OK replaces the post with the Post2
        // in the result extras and reloads. Any other code, or a cancelled result, is ignored.
        if (requestCode == 530 && resultCode == Activity.RESULT_OK) {
            feedDetailPresenter.loadComments();
        } else if (requestCode == 787 && resultCode == Activity.RESULT_OK) {
            feedDetailPresenter.showFeed(BundleUtil.getParcelable(data.getExtras(), Post2.class));
            loadFeedData();
        }
    }

    private void loadFeedData() {
        feedDetailPresenter.loadFeed();
    }

    public String getTitleText() {
        return titleText;
    }

    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void onRefresh() {
        loadFeedData();
    }

    /**
     * Always passes the post to the host. Only while FeedDetailAct.autoLoadEnabled is set, the
     * post's category is saved into currentFeedTitle and the flag is cleared, so later posts do
     * not overwrite it until the flag is set again.
     */
    @Override
    public void setHostPost(Post2 post) {
        callbacks.setItem(post);

        if (FeedDetailAct.autoLoadEnabled) {
            FeedDetailAct.currentFeedTitle = post.getCategory();
            Log.e("Default Category", "-> " + FeedDetailAct.currentFeedTitle);
            FeedDetailAct.autoLoadEnabled = false;
        }
    }

    @Override
    public void showMedia(Post2 post) {
        // Media type 2 is video; every other value, including unknown ones, is shown as an image.
        if (post.getMediaType() == 2) {
            showVideo(post);
        } else {
            showImage(post);
        }
    }

    /**
     * The hidden view is made INVISIBLE rather than GONE, so it keeps the square size resizeHeader
     * gave it.
     */
    private void setMediaVisibility(int mediaType) {
        if (mediaType == 2) {
            mVideoView.setVisibility(View.VISIBLE);
            imgHeader.setVisibility(View.INVISIBLE);
        } else {
            mVideoView.setVisibility(View.INVISIBLE);
            imgHeader.setVisibility(View.VISIBLE);
        }
    }

    private void showVideo(Post2 post) {
        setMediaVisibility(2);
        // context must be an Activity or this cast throws. The thumbnail loads only while that
        // activity is alive, but the video metadata and URL are set either way.
        if (!ImageLoader.isActivityDead((Activity) context)) {
            Glide.with(context).load(post.getThumb()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(mVideoView.getImageView());
        }
        mVideoView.setVideoMetaData(post.getVideoMetadata());
        mVideoView.setVideoUrl(post.getFile());
    }

    private void showImage(Post2 post) {
        setMediaVisibility(1);
        // Loads only when the header has no drawable yet, so repeated calls keep the image that
        // was set first.
        if (imgHeader.getDrawable() == null && !ImageLoader.isActivityDead((Activity) context)) {
            Glide.with(context).load(post.getFile()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgHeader);
        }
    }

    /**
     * Static bridges give the listener factory classes a way to call private handlers with an
     * explicit fragment reference. Each one only forwards its arguments.
     */
    public static void confirmDelete(FeedDetailFragment fragment, DialogInterface dialog, int which) {
        fragment.onDeleteConfirmed(dialog, which);
    }

    public static void directionsResult(FeedDetailFragment fragment, Location from) {
        fragment.openDirectionsTo(from);
    }

    public static void writeCommentFromRef(FeedDetailFragment fragment, View view) {
        fragment.onWriteCommentClick(view);
    }

    public static void openProgressInfoFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.openProgressInfo(post2, view);
    }

    public static void writeCommentTapFromRef(FeedDetailFragment fragment, View view) {
        fragment.onWriteCommentTap(view);
    }

    public static void openProgressDetailFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.openProgressDetail(post2, view);
    }

    public static void detailUnavailableFromRef(FeedDetailFragment fragment, View view) {
        fragment.showDetailUnavailable(view);
    }

    public static void openProfileFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.openProfile(post2, view);
    }

    public static void openLocationFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.openLocation(post2, view);
    }

    public static void showHistoryFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.showHistory(post2, view);
    }

    public static void showSeenListFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.showSeenList(post2, view);
    }

    public static void openStreetViewFromRef(FeedDetailFragment fragment, Post2 post2, View view) {
        fragment.openStreetView(post2, view);
    }

    /**
     * Arguments key read by isMainContent to decide whether a failed load finishes the activity.
     */
    private static final String KEY_IS_MAIN_CONTENT = "FeedDetailFragment.IsMainContent";

    /**
     * Wait or process opens the upgrade dialog. Any other status opens the downgrade dialog for
     * verified users, and unverified users get a toast instead. Both dialogs target this fragment
     * with request code 101. getProgress must be non-null.
     */
    private void showProgressDialog() {
        final boolean isVerified = userSession.getAuth() != null &&
                userSession.getAuth().isVerified();
        if (feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("wait") || feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("process")) {
            UpgradeProgressFragment fragment = UpgradeProgressFragment.newInstance(feedDetailPresenter.getFeed());
            fragment.setTargetFragment(this, 101);
            fragment.show(getFragmentManager(), UpgradeProgressFragment.class.getSimpleName());
        } else if(!feedDetailPresenter.getFeed().getProgress().equalsIgnoreCase("wait") && isVerified) {
            DowngradeProgressFragment fragment = DowngradeProgressFragment.newInstance(feedDetailPresenter.getFeed());
            fragment.setTargetFragment(this, 101);
            fragment.show(getFragmentManager(), DowngradeProgressFragment.class.getSimpleName());
        } else {
            Toast.makeText(context, "Laporan sudah diselesaikan", Toast.LENGTH_LONG).show();
        }


    }

}
