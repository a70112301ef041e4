/*
 * Turns feed items of type "post" into list rows and handles what the user does on a row.
 * onBindViewHolder converts the FeedItem to a Post2 and resets and fills the row's texts, images,
 * colors and visibilities. It attaches listeners, then calls bindVideo, showMoreMenu,
 * bindComments, bindFundingInfo and, for the label icons counted as lois, bindIndicator. A like
 * goes through likePost, which flips the post's state at once, runs a scale animation and sends
 * the change through a PostApi created on first use. The public static delegate and handle methods
 * give outside code access to the private handlers, and userInfo must be set before any row is
 * bound.
 */
package org.evriro.android.features.feed.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.feed.dialog.FeedInfoDialog;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.NearestKelurahanDialog;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.video.view.QlueVideoView;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.MapsStreetViewAct;
import org.evriro.android.ui.dialog.DetailProgressDialog;
import org.evriro.android.ui.dialog.DowngradeProgressFragment;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.dialog.UpgradeProgressFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.BaseItemDelegate;
import unnamed.BaseViewHolder;
import unnamed.Community;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.CommentMarkupParser;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.DensityUtils;
import unnamed.DistanceFormatter;
import unnamed.EmoticonUtil;
import unnamed.EventBus;
import unnamed.FontProvider;
import unnamed.ToastHelper;
import unnamed.GalleryImageSaver;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import unnamed.FeedItem;
import unnamed.Logger;
import unnamed.MediaInfoUtils;
import unnamed.NumberFormatter;
import unnamed.OldFeedEntryComparator;
import unnamed.OldFeedItemClickListener;
import unnamed.OldFeedMenuItemClickListener;
import unnamed.OldFeedPositionClickListener;
import unnamed.Comment;
import unnamed.Post2;
import unnamed.FollowResult;
import unnamed.PostApi;
import unnamed.StringUtils;
import unnamed.CustomTypefaceSpan;
import unnamed.ToastHelper2;
import unnamed.PermissionChecker2;
import unnamed.VisibleFlag;
import unnamed.ViewTinter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DismissMenuClickListener;
import unnamed.IndicatorSelectClickListener;
import unnamed.IndicatorTapClickListener;
import unnamed.LikeAnimationEndListener;
import unnamed.DetailUnavailableClickListener;
import unnamed.LikeClickListener;
import unnamed.OpenProgressWhenClickListener;
import unnamed.OpenProgressOnTapClickListener;
import unnamed.BadgeHelper;
import unnamed.CommentAvatarHolder;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.PopupMenu;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class FeedDelegateOld extends BaseItemDelegate<FeedItem> {

    /**
     * Used to show every dialog opened from a row: seen list, report info, report, status change,
     * nearest kelurahan and progress detail.
     */
    private FragmentManager fragmentManager;
    /**
     * Current user; showMoreMenu and showStatusDialog call getAuth() on it with no null check, so
     * it must be non-null whenever a row is bound or its status item is chosen.
     */
    private FollowResult userInfo;
    /**
     * Stays null until the first like, then is created with the context and reused for later
     * likes.
     */
    private PostApi likeService;
    /**
     * Tint color applied to the seen-by layout on each bind.
     */
    private int seenByColor;
    /**
     * Host fragment that starts the comment screen and is set as target of the status and
     * kelurahan dialogs through setTargetFragment.
     */
    private BaseSupportFragment fragment;

    /**
     * Keeps the views of one row and the position it was last bound to; the list reuses a holder
     * for other positions while scrolling, which is why every bind resets the state it changes.
     */
    public static class FeedViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.imgContent) QlueVideoView qlueVideoView;
        @Bind(R.id.imgLoadingGif) ImageView imgLoadingGif;
        @Bind(R.id.txtUsername) TextView txtUsername;
        @Bind(R.id.imgAvatar) ImageView imgAvatar;
        @Bind(R.id.txtTimeStamp) TextView txtTimeStamp;
        @Bind(R.id.txtCaption) TextView txtAddress;
        @Bind(R.id.lyCard) LinearLayout lyAddress;
        @Bind(R.id.txtCountView) TextView txtCountView;
        @Bind(R.id.txtContent) TextView txtContent;
        @Bind(R.id.imgRibbon) ImageView imgRibbon;
        @Bind(R.id.txtDistance) TextView txtDistance;
        @Bind(R.id.imgLabel) ImageView imgLabel;
        @Bind(R.id.txtLabel) TextView txtLabel;
        @Bind(R.id.btnMore) Button btnMore;
        @Bind(R.id.txtLikeComment) FontTextView txtLikeComment;
        @Bind(R.id.imgLike) ImageView imgLike;
        @Bind(R.id.btnWriteComment) TextView btnComment;
        @Bind(R.id.imgHeart) ImageView imgHeart;
        @Bind(R.id.lyContent) ViewGroup mIndicatorContainer;
        @Bind(R.id.lySeenBy) LinearLayout lySeenBy;
        @Bind(R.id.textStatus) TextView textStatus;
        @Bind(R.id.txtSeenBy) TextView txtSeenBy;
        @Bind(R.id.lyFeedControl) RelativeLayout lyFeedControl;
        @Bind(R.id.relativeLikeComment) RelativeLayout relativeLikeComment;
        @Bind(R.id.lyLike) LinearLayout lyLike;
        @Bind(R.id.lyComment) LinearLayout lyComment;
        @Bind(R.id.lyDistance) LinearLayout lyDistance;
        @Bind(R.id.imgArrow) ImageView imgArrow;
        @Bind(R.id.viewBgArrow) View viewBgArrow;
        @Bind(R.id.imgArrowLabel) ImageView imgArrowLabel;
        @Bind(R.id.imgLabelStatus) ImageView imgLabelStatus;
        @Bind(R.id.indicator) View progressIndicator;
        @Bind(R.id.lyCommentContainer) LinearLayout commentContainer;
        @Bind(R.id.txtTotalBacker) FontTextView txtTotalBacker;
        @Bind(R.id.txtLabelTotalBacker) FontTextView txtLabelTotalBacker;
        @Bind(R.id.txtTotalDayLeft) FontTextView txtTotalDayLeft;
        @Bind(R.id.txtLabelTotalDayLeft) FontTextView txtLabelTotalDayLeft;
        @Bind(R.id.txtTotalFunding) FontTextView txtTotalFunding;
        @Bind(R.id.txtTotalNeededFunding) TextView txtTotalNeededFunding;
        @Bind(R.id.progressFunding) ProgressBar progressFunding;
        @Bind(R.id.txtFundingPercentage) TextView txtFundingPercentage;
        @Bind(R.id.lyDonate) RelativeLayout lyDonate;
        @Bind(R.id.lyShare) LinearLayout lyShare;
        @Bind(R.id.imgBadge) ImageView imgBadge;
        @Bind(R.id.imgVote) ImageView imgVote;
        @Bind(R.id.relativeProgressStatus) RelativeLayout relativeProgressStatus;
        @Bind(R.id.textProgressStatus) TextView textProgressStatus;
        /**
         * Rewritten on every bind; the like callback compares it with the position captured when
         * the like started, to drop results for a holder that now shows another post.
         */
        public int position;

        public FeedViewHolder(View itemView) {
            // The fields must already be bound when super returns, because the lines below call
            // methods on them.
            super(itemView);
            // Clickable children are made non-focusable so they do not take focus away from the
            // row, which keeps list item clicks working.
            txtDistance.setFocusable(false);
            btnComment.setFocusable(false);
            imgAvatar.setFocusable(false);
            lyAddress.setFocusable(false);
            btnMore.setFocusable(false);
            imgArrowLabel.setVisibility(View.GONE);
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());   // make link clickable
            // Must come after setMovementMethod, which makes the text view focusable again;
            // swapping the two lines would leave it focusable.
            txtContent.setFocusable(false);
            // 48 dp is converted to pixels, negated and truncated, so the video view gets a
            // negative bottom offset of that size; if dpToPx returned 96.0, the offset would be
            // -96.
            float bottomMargin = DensityUtils.dpToPx(48);
            qlueVideoView.setBottomOffset((int)-bottomMargin);
        }
    }

    protected FeedDelegateOld() {
        // The base delegate receives null and 0; the row layout used is the one inflated in
        // onCreateViewHolder.
        super(null, 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int viewType, View itemView, ViewGroup parent) {
        // Inflates a fresh list_item_feed_old row against parent; the holder's constructor then
        // configures its views.
        return new FeedViewHolder(inflate(R.layout.list_item_feed_old, parent));
    }

    @Override
    public boolean isForViewType(FeedItem listItem, int position) {
        // Only entries whose type is exactly "post" are drawn by this delegate; getType() must not
        // be null.
        return listItem.getType().equals("post");
    }

    /** The ViewHolder of the post should be injected with it's related post and it's position
     * In order of this for the receipt like event to work properly
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final FeedItem item, final int position) {
        // The cast holds because onCreateViewHolder always returns a FeedViewHolder.
        final FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
        final Post2 post = item.toPost();
        // Both address views are made visible first, because an earlier bind of this holder may
        // have hidden lyAddress in the branch for posts without a place.
        feedViewHolder.txtAddress.setVisibility(View.VISIBLE);
        feedViewHolder.lyAddress.setVisibility(View.VISIBLE);

        feedViewHolder.txtContent.setVisibility(View.VISIBLE);
        // Stored before any listener is attached, so the like callback can tell whether this
        // holder still shows this position.
        feedViewHolder.position = position;

        // Loading indicator
        Glide.with(this.context).load(R.drawable.new_loader)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(feedViewHolder.imgLoadingGif);

        //set Comment Caption
        if (TextUtils.isEmpty(post.getDescription())) {
            // An empty or null description falls back to the styled caption; otherwise the styled
            // description is shown.
            feedViewHolder.txtContent.setText(post.getStyledCaption());
        } else {
            feedViewHolder.txtContent.setText(post.getStyledDescription());
        }

        // isLois is true for three icon file names; isLivePost further down uses a different set,
        // so the two flags can disagree for the same post.
        boolean isLois = false;
        String labelType = ToastHelper2.getFileName(post.getIcon());
        if (labelType.equals("ic_1lois.png")
                || labelType.equals("ic_1apma.png")
                || labelType.equals("ic_1lois")) {
            isLois = true;
        }

        // Lois and surveyor icons both show the kelurahan on a primary background with a white
        // pin, but only lois posts make the card clickable.
        if (isLois || labelType.equals("ic_1surveyor.png")) {
            // The name keeps its first character and lowercases the rest, so "MENTENG" becomes
            // "Menteng".
            if (!TextUtils.isEmpty(post.getKelurahan()) && !post.getKelurahan().equalsIgnoreCase("")) {
                feedViewHolder.txtAddress.setText(post.getKelurahan().charAt(0) + post.getKelurahan().substring(1, post.getKelurahan().length()).toLowerCase());
            }
            feedViewHolder.lyAddress.setBackgroundResource(R.color.primary);
            if (!labelType.equals("ic_1surveyor.png")) {
                feedViewHolder.lyAddress.setOnClickListener(OldFeedItemClickListener.create(this, post));
            } else {
                // The listener is cleared for surveyor posts so that a listener left by an earlier
                // bind of this holder does not stay active.
                feedViewHolder.lyAddress.setOnClickListener(null);
            }
            ((ImageView) feedViewHolder.lyAddress.getChildAt(0)).setColorFilter(Color.WHITE);
            // Applies the light gray tint after the background and the icon filter are set.
            ViewTinter.tint(feedViewHolder.lyAddress, ContextCompat.getColor(context, R.color.light_gray));
        } else if (post.getPoi() != null) {
            // Without one of those icons, a point of interest is used next; its name gets the same
            // capitalization, and a tap on the card only reports that details are unavailable.
            if (post.getPoi().getName() != null) {
                feedViewHolder.txtAddress.setText(post.getPoi().getName().charAt(0) + post.getPoi().getName().substring(1, post.getPoi().getName().length()).toLowerCase());
            }
            feedViewHolder.lyAddress.setBackgroundResource(R.color.primary);
            feedViewHolder.lyAddress.setOnClickListener(DetailUnavailableClickListener.create(this));
            ((ImageView) feedViewHolder.lyAddress.getChildAt(0)).setColorFilter(Color.WHITE);
            ViewTinter.tint(feedViewHolder.lyAddress, ContextCompat.getColor(context, R.color.light_gray));
        } else if (!TextUtils.isEmpty(post.getAddress()) && !post.getAddress().equalsIgnoreCase(String.valueOf(JSONObject.NULL))) {
            // A plain address comes third; the text "null", which is
            // String.valueOf(JSONObject.NULL), counts as no address. The card gets no background
            // and a primary-colored pin, and both listeners are cleared so handlers from a
            // recycled row do not remain.
            feedViewHolder.txtAddress.setText(post.getAddress().charAt(0) + post.getAddress().substring(1, post.getAddress().length()).toLowerCase());
            feedViewHolder.txtAddress.setOnClickListener(null);
            feedViewHolder.lyAddress.setOnClickListener(null);
            feedViewHolder.lyAddress.setBackgroundResource(android.R.color.transparent);
            ((ImageView) feedViewHolder.lyAddress.getChildAt(0)).setColorFilter(ContextCompat.getColor(context, R.color.primary));
        } else {
            // With no matching icon, POI or address, the whole card is hidden; the next bind of
            // this holder makes it visible again at the top.
            feedViewHolder.lyAddress.setVisibility(View.GONE);
        }

        //setdata
        feedViewHolder.txtUsername.setText(post.getUsername());
        if (post.isRibbon()) {
            feedViewHolder.imgRibbon.setVisibility(View.VISIBLE);
        } else {
            feedViewHolder.imgRibbon.setVisibility(View.GONE);
        }
        feedViewHolder.txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, post.getTimestamp()));
        feedViewHolder.txtDistance.setText(DistanceFormatter.formatDistance(post.getDistance()));
        // like_comment is formatted with the like count first and the comment count second.
        feedViewHolder.txtLikeComment.setText(context.getString(R.string.like_comment, post.getCountLike(), post.getCountComment()));
        // Only the comment count, in bold and followed by a space, is shown on the comment button.
        feedViewHolder.btnComment.setText(Html.fromHtml("<b>" + post.getCountComment() + "</b> "));
        // For every icon except the surveyor one, the label and its arrow are hidden, yet their
        // text and colors are still set.
        if (!ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png")) {
            feedViewHolder.txtLabel.setVisibility(View.GONE);
            feedViewHolder.imgArrowLabel.setVisibility(View.GONE);
            //find lois
            String strLabel = post.getLabels();
            // The first eight characters of "ic_1lois.png", that is "ic_1lois", are the prefix to
            // look for.
            String strLois = "ic_1lois.png".substring(0, 8);
            // Labels that start with that prefix show the short live report string, and all others
            // the short social review string; getLabels() must be non-null and at least eight
            // characters long here.
            feedViewHolder.txtLabel.setText((strLabel.substring(0, 8).equals(strLois)) ? R.string.live_report_short : R.string.review_social_short);
            if (post.getPostType().equals("fundraise")) {
                // Fundraise posts color the label and the arrow green; all other post types use
                // the primary color.
                feedViewHolder.txtLabel.setTextColor(ContextCompat.getColor(context, R.color.green));
                feedViewHolder.imgArrowLabel.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                feedViewHolder.txtLabel.setTextColor(ContextCompat.getColor(context, R.color.primary));
                feedViewHolder.imgArrowLabel.setColorFilter(ContextCompat.getColor(context, R.color.primary));
            }
        }
        ImageLoader.loadThumbnail(this.context, post.getIcon2(), feedViewHolder.imgLabel);
        ImageLoader.loadThumbnail(this.context, post.getAvatar(), feedViewHolder.imgAvatar);
        ViewTinter.tint(feedViewHolder.lySeenBy, seenByColor);

        // Chooses the like icons: unlike isLois it includes ic_1negt.png and leaves out
        // ic_1apma.png, so an apma post gets heart icons while a negt post gets support icons.
        final boolean isLivePost = labelType.equals("ic_1lois.png")
                || labelType.equals("ic_1negt.png")
                || labelType.equals("ic_1lois");
        feedViewHolder.imgHeart.setImageResource(isLivePost ? R.drawable.ic_like_posting : R.drawable.ic_heart_posting);
        // Four combinations: live posts use support on or off, other posts a filled heart or an
        // empty one, each chosen by post.isLike().
        feedViewHolder.imgLike.setImageResource(isLivePost
                ? post.isLike() ? R.drawable.ic_support_on : R.drawable.ic_support_off
                : post.isLike() ? R.drawable.ic_heart_posting : R.drawable.ic_love_off
        );
        // Liked posts tint the like icon grey_800, all others new_tint.
        feedViewHolder.imgLike.setColorFilter(ContextCompat.getColor(this.context, post.isLike() ? R.color.grey_800 : R.color.new_tint));
        feedViewHolder.imgAvatar.setOnClickListener(v -> openProfile(post, v));
        feedViewHolder.txtSeenBy.setText(String.valueOf(post.getCountView()).concat(" Views"));
        feedViewHolder.txtSeenBy.setOnClickListener(v -> showSeenList(post, v));
        feedViewHolder.txtCountView.setText(String.valueOf(post.getCountView()));
        // The post's avatar URL is written into the static CommentAvatarHolder before the comment
        // screen starts; that value is shared by all rows and overwritten by each tap.
        feedViewHolder.lyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAvatarHolder.avatarUrl = post.getAvatar();
                CommentAct.start(fragment, post, position);
            }
        });
        // Share and distance taps do the same thing: post a VisibleFlag(true) on the event bus,
        // then open the map screen for the post.
        feedViewHolder.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new VisibleFlag(true));
                MapsAct.start(context, post);
            }

        });
        feedViewHolder.lyLike.setOnClickListener(LikeClickListener.create(this, item, feedViewHolder, position));
        feedViewHolder.lyDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new VisibleFlag(true));
                MapsAct.start(context, post);
            }
        });

        // A new detector is made on every bind and shared by the video view and its overlay, so
        // taps on either one reach the same MediaGestureListener for this holder and position.
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(context, new MediaGestureListener(this, feedViewHolder, position));

        // The summary row is hidden only when both counts are zero; a single like or comment shows
        // it.
        feedViewHolder.relativeLikeComment.setVisibility((post.getCountLike() == 0 && post.getCountComment() == 0) ? View.GONE : View.VISIBLE);
        feedViewHolder.qlueVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        feedViewHolder.qlueVideoView.getOverlayView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        bindVideo(post, feedViewHolder.qlueVideoView, feedViewHolder.imgLoadingGif);

        showMoreMenu(post, feedViewHolder.btnMore, isLois);
        // bindComments must run before bindFundingInfo, because the latter overrides
        // commentContainer's visibility and hides it for fundraise posts.
        bindComments(position, post, feedViewHolder);
        bindFundingInfo(post, feedViewHolder);

        // A null badge hides the badge image; otherwise the badge is loaded and the user's level
        // is applied to it.
        if (post.getBadge() == null) {
            feedViewHolder.imgBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadThumbnail(this.context, post.getBadge(), feedViewHolder.imgBadge);
            feedViewHolder.imgBadge.setVisibility(View.VISIBLE);
            BadgeHelper.applyLevel(feedViewHolder.imgBadge, post.getUserLevel());
        }

        // A poling value of "true", in any case, shows the vote icon and "false" hides it; any
        // other non-null value leaves the visibility set by the previous bind of this holder.
        if (post.getPoling() != null) {
            if (post.getPoling().equalsIgnoreCase("true")) {
                feedViewHolder.imgVote.setImageResource(R.drawable.ic_hand_vote);
                feedViewHolder.imgVote.setVisibility(View.VISIBLE);
            } else if (post.getPoling().equalsIgnoreCase("false")) {
                feedViewHolder.imgVote.setVisibility(View.GONE);
            }
        } else {
            feedViewHolder.imgVote.setVisibility(View.GONE);
        }

        if (!isLois) {
            feedViewHolder.imgLabelStatus.setVisibility(View.GONE);
        } else {
            feedViewHolder.imgLabelStatus.setVisibility(View.VISIBLE);
        }

        if (isLois) {
            feedViewHolder.relativeProgressStatus.setVisibility(View.VISIBLE);
            // For lois posts, relativeProgressStatus is passed as the indicator view, imgLabel as
            // the view that reacts to taps, and textProgressStatus as the text showing the status.
            bindIndicator(post, feedViewHolder.mIndicatorContainer,feedViewHolder.relativeProgressStatus, feedViewHolder.imgLabel,feedViewHolder.textProgressStatus);
            feedViewHolder.imgLabelStatus.setVisibility(View.GONE);
        } else {
            feedViewHolder.relativeProgressStatus.setVisibility(View.GONE);
        }

        feedViewHolder.imgLabel.setOnClickListener(OpenProgressWhenClickListener.create(this, isLois, post));
        feedViewHolder.imgLabelStatus.setOnClickListener(OpenProgressOnTapClickListener.create(this, isLois, post));
    }

    private void openKelurahan(Post2 post, View v) {
        // Builds a Community from the post's kelurahan code and district and opens the kelurahan
        // screen with it.
        KelurahanAct.start(context, new Community(post.getKdKel(), post.getDistrict()));
    }

    private void showDetailUnavailable(View v) {
        ToastHelper2.show(context, R.string.detail_is_not_available);
    }

    private void openProfile(Post2 post, View view) {
        ProfileActivity.start(context, post.getUserId());
    }

    private void showSeenList(Post2 post, View v) {
        // The seen list dialog gets the post id as a string, together with the view count.
        SeenListDialog.showPost(fragmentManager, String.valueOf(post.getId()), post.getCountView());
    }

    private void onLikeClick(FeedItem item, FeedViewHolder viewHolder, int position, View v) {
        // Same arguments as likePost, only in a different order.
        likePost(item, v, viewHolder, position);
    }

    /**
     * Both gesture helpers pass the event to the detector and return whether it consumed it.
     */
    private static boolean onGestureTouch(GestureDetectorCompat detector, View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private static boolean onGestureTouchSecondary(GestureDetectorCompat detector, View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Opens the progress detail only when isLive is true; openProgressOnTap below does the same.
     */
    private void openProgressWhen(boolean isLive, Post2 post, View view){
        if (isLive){
            this.showProgressDetail(post);
        }
    }

    private void openProgressOnTap(boolean isLive, Post2 post, View view){
        if (isLive){
            this.showProgressDetail(post);
        }
    }
    private void showProgressDetail(Post2 post){
        // Only "complete" and "process" open the dialog, and the complete flag is true only for
        // "complete"; "wait" and other values do nothing. getProgress() must be non-null here.
        if(post.getProgress().equalsIgnoreCase("complete") || post.getProgress().equalsIgnoreCase("process")){
            this.showDetailProgress(post,post.getProgress().equalsIgnoreCase("complete"));
        }
    }

    private void bindFundingInfo(Post2 post, FeedViewHolder feedViewHolder){
        // Non-fundraise posts show the normal like and comment controls, plus comments when there
        // are any; fundraise posts show the donate section instead and always hide the comment
        // list.
        if (!post.getPostType().equals("fundraise")){
            feedViewHolder.lyDonate.setVisibility(View.GONE);
            feedViewHolder.lyFeedControl.setVisibility(View.VISIBLE);
            feedViewHolder.commentContainer.setVisibility(CollectionUtils.isEmpty(post.getComments()) ? View.GONE : View.VISIBLE);
        }else{
            feedViewHolder.lyDonate.setVisibility(View.VISIBLE);
            feedViewHolder.lyFeedControl.setVisibility(View.GONE);
            feedViewHolder.commentContainer.setVisibility(View.GONE);
            // Without fundraise data, the donate figures keep whatever an earlier bind of this
            // holder wrote.
            if (post.getFundraise() != null){
                feedViewHolder.txtTotalBacker.setText(String.valueOf(post.getFundraise().getBackerCount()));
                // The time left is multiplied by 1000 before conversion, so it is treated as
                // seconds; 86400 is passed on as 86,400,000 milliseconds.
                feedViewHolder.txtTotalDayLeft.setText(String.valueOf(DateTimeFormatUtils.millisToDays(post.getFundraise().getTimeLeft()*1000)));

                int donation = post.getFundraise().getCollected();
                feedViewHolder.txtTotalFunding.setText(NumberFormatter.formatNumber(String.valueOf(donation)));

                int fundraise = post.getFundraise().getTarget();
                String textBySpan2 = context.getString(R.string.funding_needed);
                String textBySpan3 = NumberFormatter.formatNumber(String.valueOf(fundraise));
                // The bold span covers exactly the formatted target appended after the label: with
                // a 7-character label and a 9-character number it runs from 7 to 16.
                SpannableStringBuilder spannableStringFundraise = new SpannableStringBuilder(textBySpan2+textBySpan3);
                spannableStringFundraise.setSpan(
                        new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)),
                        textBySpan2.length(),
                        textBySpan2.length()+textBySpan3.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feedViewHolder.txtTotalNeededFunding.setText(spannableStringFundraise);

                // The bar's maximum is the target and its progress is the collected amount, so 250
                // collected of 1000 fills a quarter.
                feedViewHolder.progressFunding.setMax(fundraise);
                feedViewHolder.progressFunding.setProgress(donation);

                // formatPercentage receives the target first and the collected amount second.
                String textBySpan  = NumberFormatter.formatPercentage(fundraise,donation);
                String textBySpan1 = context.getString(R.string.funding_percentage);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(textBySpan+" "+textBySpan1);
                // Bold covers the percentage text except its last character, so for a text like
                // "25%" only "25" is bold; the label after the space stays regular.
                spannableString.setSpan(
                    new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)),
                    0,
                    (textBySpan.length()-1),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                feedViewHolder.txtFundingPercentage.setText(spannableString);
            }

        }
    }

    private void bindComments(final int position, final Post2 post, final FeedViewHolder holder) {
        // A post without a comment list is logged at debug level before the emptiness check below.
        if (post.getComments() == null){
            Logger.log(Log.DEBUG,post.toString());
        }
        // One flag drives the arrow, its background and the container, so all three appear or
        // disappear together.
        int visibilityFlag = CollectionUtils.isEmpty(post.getComments()) ? View.GONE: View.VISIBLE;
        holder.imgArrow.setVisibility(visibilityFlag);
        holder.viewBgArrow.setVisibility(visibilityFlag);

        final LinearLayout commentContainer = holder.commentContainer;
        // Comment rows from the previous bind of this holder are removed before new ones are
        // added.
        commentContainer.removeAllViews();
        commentContainer.setVisibility(visibilityFlag);

        if (visibilityFlag != View.GONE) {
            // The post's comment count, not the size of the list, decides whether a see-all row is
            // needed.
            boolean flagSeeAll = post.getCountComment() > 3;

            List<Comment> commentList = post.getComments();
            // Sorts the post's own list in place with OldFeedEntryComparator, so the new order is
            // seen by every other user of that list.
            Collections.sort(commentList, OldFeedEntryComparator.getInstance());
            for (Comment comment : commentList) {
                // Each comment row is inflated without being attached and is added only after its
                // divider has been decided.
                View view = getLayoutInflater().inflate(R.layout.list_item_comment_feed, commentContainer, false);
                ImageView imgAvatar = (ImageView) ButterKnife.findById(view, R.id.imgAvatar);
                TextView txtContent = (TextView) ButterKnife.findById(view, R.id.txtContent);
                TextView txtTimeStamp = (TextView) ButterKnife.findById(view, R.id.txtTimeStamp);

                ImageLoader.loadThumbnail(context, comment.getAvatar(), imgAvatar);

                // Username and text are joined with " : ", run through the markup parser and HTML,
                // and get emoticons at 18 dp; the bold span from 0 to the username length assumes
                // the result still starts with the unchanged username.
                SpannableStringBuilder spannable = new SpannableStringBuilder(Html.fromHtml(CommentMarkupParser.parse(comment.getUsername() + " : " + comment.getText())));
                EmoticonUtil.addEmoticons(this.context, spannable, (int) DensityUtils.dpToPx(18));
                spannable.setSpan(
                        new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)),
                        0,
                        comment.getUsername().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                txtContent.setText(spannable);

                txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context,comment.getTimestamp()));
                // Before the row is added, the child count equals this comment's index; at the
                // last index, with no see-all row to follow, the divider is made invisible. With
                // two comments, the second one at index 1 hides its divider.
                if (commentContainer.getChildCount() == post.getComments().size() - 1 &&
                        !flagSeeAll) {
                    ButterKnife.findById(view, R.id.divider).setVisibility(View.INVISIBLE);
                }
                commentContainer.addView(view);

                // At most three comment rows are shown; the loop stops once the third one is
                // added.
                if (commentContainer.getChildCount() >= 3) {
                    break;
                }
            }
            // The see-all row names the rest: a comment count of 7 gives "see 4 more comments".
            if (flagSeeAll) {
                View view = getLayoutInflater().inflate(R.layout.list_item_comment_feed_see_all, commentContainer, false);
                TextView txtContent = (TextView) ButterKnife.findById(view, R.id.txtContent);
                String seeAllCommentText = StringUtils.format("see %d more comments", (post.getCountComment() - 3));
                txtContent.setText(seeAllCommentText);
                commentContainer.addView(view);
                view.setOnClickListener(OldFeedPositionClickListener.create(this, post, position));
            }
            }
    }
    private static int compareCommentsByTime(Comment c1, Comment c2) {
        // Orders by ascending timestamp, using comparisons rather than subtraction, and returns
        // only -1, 0 or 1.
        return c1.getTimestamp() < c2.getTimestamp() ? -1 : c1.getTimestamp() > c2.getTimestamp() ? 1 : 0;
    }

    /**
     * Public entry to the same ascending timestamp order.
     */
    public static int compareComments(Comment c1, Comment c2) {
        return compareCommentsByTime(c1,c2);
    }

    /**
     * Opens the comment screen of the post.
     * @param post
     * @param position
     * @param v
     */
    private void openComment(Post2 post, int position, View v) {
        CommentAct.start(fragment, post, position);
    }

    private void bindVideo(Post2 post, final QlueVideoView qlueVideoView, final ImageView imageView) {
        String previewUrl;

        // Media type 2 marks a video: its thumbnail is the preview and image-only mode stays off;
        // any other type uses the file itself as the preview and shows only the image.
        boolean isPostVideo = (post.getMediaType() == 2);
        if (isPostVideo) {
            previewUrl = post.getThumb();
        } else {
            previewUrl = post.getFile();
        }
        qlueVideoView.setCroppedTop(true);
        qlueVideoView.setVideoMetaData(post.getVideoMetadata());
        Glide.with(context).load(previewUrl)
                .listener(new RequestListener<String, GlideDrawable>() {
                    // The loading GIF is hidden both when loading fails and when it succeeds;
                    // returning false in both callbacks leaves Glide's usual handling of the
                    // result in place.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        imageView.setVisibility(View.GONE);
                        return false;
                    }

                })
                .into(qlueVideoView.getImageView());

        // The file URL is always passed as the video URL, also for images, for which image-only
        // mode is switched on right after.
        qlueVideoView.setVideoUrl(post.getFile());
        qlueVideoView.setImageOnly(!isPostVideo);
    }

    /* More menu */

    private void showMoreMenu(final Post2 post, final Button btnMore, final boolean isLois) {
        // A new popup menu is built on every bind; userInfo and the post decide which of its items
        // are shown.
        final PopupMenu menu = new PopupMenu(context, btnMore);
        menu.getMenuInflater().inflate(R.menu.item_more_menu, menu.getMenu());
        boolean isVideo = post.getMediaType() == 2;
        boolean isUserPost = PermissionChecker2.isOwner(post, userInfo);
        boolean isAdmin = userInfo.getAuth() != null && userInfo.getAuth().isAdmin();
        menu.getMenu().findItem(R.id.menu_save).setTitle(isVideo ? R.string.save_video : R.string.save_image);
        // The change-kelurahan and status items appear only for lois posts, and only for the post
        // owner, an admin, or a post whose isLurah() is true.
        boolean canChangeLoc = isLois && (isUserPost || isAdmin || post.isLurah());
        menu.getMenu().findItem(R.id.menu_change_kel).setVisible(canChangeLoc);
        menu.getMenu().findItem(R.id.menu_tl).setVisible(canChangeLoc);
        menu.setOnMenuItemClickListener(OldFeedMenuItemClickListener.create(this,post,isVideo));
        // The drag listener lets a drag that starts on the button open the menu, while a plain
        // click goes through DismissMenuClickListener.
        btnMore.setOnTouchListener(menu.getDragToOpenListener());
        btnMore.setOnClickListener(DismissMenuClickListener.create(menu));
    }

    private boolean onMenuItemSelected(Post2 post, boolean isVideo, MenuItem item) {
        // Returns false for every item; ids not listed here fall through with no action.
        switch (item.getItemId()) {
            case R.id.menu_save:    // Save Image
                // Videos are saved through saveMedia, which reports its result in a toast; images
                // go straight to GalleryImageSaver.
                if (isVideo) {
                    saveMedia(post);
                } else {
                    GalleryImageSaver.saveImageFromItem(context, post);
                }
                break;
            case R.id.menu_streetview:  // Streetview
                MapsStreetViewAct.start(context, post.getLat(), post.getLng());
                break;
            case R.id.menu_id_laporan:  // Show ID Laporan
                FeedInfoDialog.show(fragmentManager,post);
                break;
            case R.id.menu_change_kel:
                showNearestKelurahan(post);
                break;
            case R.id.menu_tl:
                showStatusDialog(post);
                break;
            case R.id.menu_report:
                showReportDialog(post);
                break;
        }
        return false;
    }

    private static void dismissMoreMenuImpl(PopupMenu menu, View view) {
        // Calls show() on the menu.
        menu.show();
    }

    private void showStatusDialog(Post2 post){
        // Non-admins may raise a report still at "wait" or "process", and admins may lower any
        // report not at "wait"; every other case gets the toast. An admin on a "wait" report and a
        // non-admin on a "complete" one both end at the toast.
        boolean isAdmin = userInfo.getAuth() != null && userInfo.getAuth().isAdmin();
        if((post.getProgress().equalsIgnoreCase("wait") || post.getProgress().equalsIgnoreCase("process")) && !isAdmin){
            UpgradeProgressFragment fragment = UpgradeProgressFragment.newInstance(post);
            // Request code 911 on the host fragment routes the dialog's result back to it; the
            // downgrade dialog uses the same code.
            fragment.setTargetFragment(this.fragment,911);
            fragment.show(fragmentManager,UpgradeProgressFragment.class.getSimpleName());
        }else if(!post.getProgress().equalsIgnoreCase("wait") && isAdmin){
            DowngradeProgressFragment fragment = DowngradeProgressFragment.newInstance(post);
            fragment.setTargetFragment(this.fragment,911);
            fragment.show(fragmentManager,DowngradeProgressFragment.class.getSimpleName());
        } else{
            ToastHelper2.show(context, "Laporan sudah diselesaikan");
        }
    }

    private void saveMedia(Post2 post) {
        MediaInfoUtils.saveMedia(context, post, fragmentManager, new Callback<Boolean>() {
            @Override
            public void onEvent(Boolean result) {
                // The callback result picks the toast text: true means saved, false means failed.
                ToastHelper2.show(context, result ? "Saved to Gallery" : "Save Failed");
            }
        });
    }

    /* Nearest Kelurahan*/
    private void showNearestKelurahan(Post2 post){
        NearestKelurahanDialog fragment = NearestKelurahanDialog.newInstance(post);
        // The nearest-kelurahan dialog reports to the host fragment under request code 912.
        fragment.setTargetFragment(this.fragment,912);
        fragment.show(fragmentManager,NearestKelurahanDialog.class.getSimpleName());
    }

    /** Report Dialog*/
    private void showReportDialog(Post2 post){
        ReportDialogFragment.showDialog(fragmentManager,String.valueOf(post.getId()),false);
    }

    //region Progress Indicator

    private void bindIndicator(final Post2 post, ViewGroup mIndicatorContainer, View progressIndicator, View imgIndeicator,TextView textProgress) {
        // The indicator starts at scale zero and grows to full size after 250 ms only when the
        // post has a progress value; without one it stays at zero scale. The animation starts by
        // itself, with no call to start.
        progressIndicator.setScaleX(0f);
        progressIndicator.setScaleY(0f);
        // Codes are 1 for complete, 2 for process and 3 for wait; anything else, including null,
        // gives 4.
        final int status = mapStatusToCode(post.getProgress());
        mIndicatorContainer.setVisibility(View.GONE);

        if (!ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1lois.png") && !ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png")) {
            mIndicatorContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(post.getProgress())) {
            progressIndicator.animate().scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(250);
            progressIndicator.setBackgroundResource(indicatorDrawableRes(status));
            textProgress.setText(indicatorTextRes(status));

            // Status 2 gets its own text color; every other status uses white text.
            if (status == 2) {
                textProgress.setTextColor(Color.parseColor("#5D4037"));
            } else {
                textProgress.setTextColor(Color.parseColor("#FFFFFF"));
            }
            progressIndicator.setFocusable(false);
            // The indicator and the label image both react to taps, with listeners built from the
            // status and the post.
            progressIndicator.setOnClickListener(IndicatorSelectClickListener.create(this, status, post));
            imgIndeicator.setOnClickListener(IndicatorTapClickListener.create(this, status, post));
            // Expects the container's first child to be a TextView.
            TextView textLabel = ((TextView) mIndicatorContainer.getChildAt(0));
            textLabel.setText(indicatorLabelRes(status));
        }
    }
    private void onIndicatorSelected(int status,Post2 post,View v){
        // Only statuses 1 and 2 open the detail, with complete true for 1; waiting (3) and unknown
        // (4) do nothing. onIndicatorSelectedAlt below is identical.
        if(status == 1 || status == 2){
            this.showDetailProgress(post,status == 1);
        }
    }

    private void onIndicatorSelectedAlt(int status,Post2 post,View v){
        if(status == 1 || status == 2){
            this.showDetailProgress(post,status == 1);
        }
    }

    private void showDetailProgress(Post2 post,boolean complete){
        DetailProgressDialog.newInstance(post,complete)
                .attachTo(fragmentManager);
    }


    /**
     * In this and the two mappers below, unknown codes such as 4 share the branch of 3, so they
     * are drawn like a waiting report.
     */
    private int indicatorDrawableRes(int status) {
        switch (status) {
            case 1:
                return R.drawable.btn_pm_card_complete;
            case 2:
                return R.drawable.btn_pm_card_progress;
            case 3:
            default:
                return R.drawable.btn_pm_card_waiting;
        }
    }

    private int indicatorLabelRes(int status) {
        switch (status) {
            case 1:
                return R.string.indicator_green;
            case 2:
                return R.string.indicator_yellow;
            case 3:
            default:
                return R.string.indicator_red;
        }
    }

    private int indicatorTextRes(int status) {
        switch (status) {
            case 1:
                return R.string.indicator_complete;
            case 2:
                return R.string.indicator_progress;
            case 3:
            default:
                return R.string.indicator_waiting;
        }
    }

    private int mapStatusToCode(String progress) {
        // Matching ignores case, so "Complete" maps to 1; null and unrecognized values give 4.
        if (progress != null)
            if (progress.equalsIgnoreCase("wait")) {
                return 3;
            } else if (progress.equalsIgnoreCase("process")) {
                return 2;
            } else if (progress.equalsIgnoreCase("complete")) {
                return 1;
            }
        return 4;
    }

    //endregion

    // region LIKE POST

    private void likePost(final FeedItem item, final View v, final FeedViewHolder holder, final int position) {
        // The like is applied to the post at once: an unliked post with 10 likes becomes liked
        // with 11 before the server answers.
        Post2 post = item.toPost();
        final long postId = post.getId();
        final int likeCount = post.getCountLike();
        // The like icon is looked up under v, the view passed in, so v must contain a view with id
        // imgLike.
        final ImageView imgLike = (ImageView) v.findViewById(R.id.imgLike);
        final boolean liked = post.isLike();
        post.setLike(!liked);
        post.setCountLike(liked ? likeCount - 1 : likeCount + 1);
        // Scales the icon to 1.2 over 200 ms; the end listener is built with the liked flag and
        // the count from before the toggle.
        ViewCompat.animate(imgLike)
                .scaleY(1.2f)
                .scaleX(1.2f)
                .setDuration(200)
                .setListener(LikeAnimationEndListener.create(this, imgLike, holder, liked, likeCount, post));

        // Created lazily on the first like and kept for all later ones.
        if (likeService == null) {
            likeService = new PostApi(this.context);
        }
        likeService.likePost(postId, new Callback<PostApi.LikeResult>() {
            @Override
            public void onEvent(PostApi.LikeResult result) {
                // A null result means the request failed, and the only action is the connection
                // error toast.
                if (result == null) {
                    ToastHelper.show(R.string.error_connection);
                } else {
                    // The server's liked flag is stored on the item even if the holder has moved
                    // on; the count and text change only while the holder still shows this
                    // position, since otherwise it now displays another post.
                    item.setLike(result.isLiked());
                    if (holder.position == position) {
                        item.setCountLike(result.getLikeCount());
                        holder.txtLikeComment.setText(context.getString(R.string.like_comment, item.getLikeCount(), item.getCommentCount()));
                        FeedDelegateOld.this.getAdapter().update(position, item).refresh(false);
                    }
                }
            }
        });
    }

    private void animateLikeCount(ImageView imgLike, FeedViewHolder holder, boolean liked, int likeCount, Post2 post) {
        // Scales the icon back to 1 and removes the listener, so this end handler does not run
        // again for later animations on the same icon.
        imgLike.animate().scaleY(1).scaleX(1).setDuration(200).setListener(null);
        // Recomputes the count from the values before the toggle: liked with 5 shows 4, not liked
        // with 5 shows 6; Math.max keeps a liked post with 0 likes from showing -1.
        holder.txtLikeComment.setText(
                Html.fromHtml("<b>" + formatLikesComments(Math.max(0, liked ? likeCount - 1 : likeCount + 1), post.getCountComment()) + "</b> "));
    }

    public String formatLikesComments(int like, int comment) {
        // Produces plain text such as "3 likes, 2 comments".
        return new SpannableStringBuilder(String.valueOf(like) + " likes, " + String.valueOf(comment) + " comments").toString();
    }

    // endregion

    public static void dismissMoreMenu(PopupMenu menu, View view) {
        dismissMoreMenuImpl(menu,view);
    }
    public static void delegateIndicatorSelected(FeedDelegateOld self, int status, Post2 post, View view) {
        self.onIndicatorSelected(status,post,view);
    }
    public static void delegateDetailUnavailable(FeedDelegateOld self, View view) {
        self.showDetailUnavailable(view);
    }
    public static void delegateAnimateLikeCount(FeedDelegateOld self, ImageView imgLike, FeedViewHolder holder, boolean liked, int likeCount, Post2 post) {
        self.animateLikeCount(imgLike,holder,liked,likeCount,post);
    }
    public static void delegateLikePost(FeedDelegateOld self, FeedItem item, FeedViewHolder viewHolder, int position, View v) {
        self.onLikeClick(item,viewHolder,position,v);
    }
    public static void delegateOpenComment(FeedDelegateOld self, Post2 post, int position, View v) {
        self.openComment(post,position,v);
    }
    public static void delegateOpenKelurahan(FeedDelegateOld self, Post2 post, View v) {
        self.openKelurahan(post,v);
    }
    public static void delegateOpenProgressWhen(FeedDelegateOld self, boolean isLivePost, Post2 post, View view) {
        self.openProgressWhen(isLivePost,post,view);
    }
    public static boolean handleGestureTouch(GestureDetectorCompat detector, View v, MotionEvent event) {
        return onGestureTouch(detector,v,event);
    }

    public static boolean delegateMenuItem(FeedDelegateOld self, Post2 post, boolean isVideo, MenuItem item) {
        return self.onMenuItemSelected(post,isVideo,item);
    }
    public static void delegateIndicatorTap(FeedDelegateOld self, int status, Post2 post, View view) {
        self.onIndicatorSelectedAlt(status,post,view);
    }
    public static void delegateOpenProfile(FeedDelegateOld self, Post2 post, View view) {
        self.openProfile(post,view);
    }
    public static void delegateOpenProgressOnTap(FeedDelegateOld self, boolean isLivePost, Post2 post, View view) {
        self.openProgressOnTap(isLivePost,post,view);
    }
    public static boolean handleGestureTouchSecondary(GestureDetectorCompat detector, View v, MotionEvent event) {
        return onGestureTouchSecondary(detector,v,event);
    }
    public static void delegateSeenList(FeedDelegateOld self, Post2 post, View view) {
        self.showSeenList(post,view);
    }
}
