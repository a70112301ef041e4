/*
 * Renders feed items of type "forum" inside a list adapter, turning each item's ForumThread
 * summary into one row of text, images or poll options, and recent comments. onBindViewHolder
 * fills the row and then hands off to bindImages or bindVotes depending on whether the thread is a
 * poll, and to bindComments for the comment preview. Click listeners set during binding route
 * likes, votes, shares, saves and navigation through the private handlers. Likes and votes go
 * through the shared ForumRepository, and their callbacks write the new state back into the
 * FeedItem and ask the adapter to refresh that position. The public static methods at the end
 * forward to those handlers for callers that hold a delegate instance.
 */
package org.evriro.android.features.feed.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.AppContext;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.ToastHelper;
import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.CollectionUtils;
import unnamed.EmoticonUtil;
import unnamed.BaseViewHolder;
import unnamed.BaseAdapterDelegate;
import unnamed.ForumRepository;
import unnamed.ForumThreadPresenter;
import unnamed.MediaInfoUtils;
import unnamed.Callback;
import unnamed.FeedItem;
import unnamed.Comment;
import unnamed.ForumThread;
import unnamed.JoinParams;
import unnamed.JoinResult;
import unnamed.BadgeHelper;
import unnamed.ToastHelper2;
import unnamed.TypefaceSpan;
import unnamed.FontProvider;
import unnamed.NumberFormatter;
import unnamed.VoteRatio;
import unnamed.DateTimeFormatUtils;
import unnamed.TextFormatter;
import unnamed.CommentMarkupParser;
import unnamed.ImageLoader;
import android.support.v4.view.ViewCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ForumAfterFusionDelegate extends BaseAdapterDelegate<FeedItem> {

    private final int greyColor = Color.parseColor("#cccccc");
    /**
     * Fragment passed to CommentAct.start when a comment view is opened from this row.
     */
    private BaseSupportFragment fragment;
    /**
     * Used for the seen-list dialog, image saving and sharing, all of which show UI on top of the
     * feed.
     */
    private FragmentManager fragmentManager;
    /**
     * Single repository instance, built on the application context, that serves both like toggles
     * and poll votes for every row this delegate binds.
     */
    private ForumRepository likeRepository;
    private ForumThreadPresenter threadPresenter = new ForumThreadPresenter();


    public ForumAfterFusionDelegate(Context context, BaseSupportFragment fragment,FragmentManager fragmentManager, int type) {
        super(context, type);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        likeRepository = new ForumRepository(AppContext.getAppContext());
    }

    @Override
    public boolean isForViewType(FeedItem listItem, int position) {
        // Case-insensitive, so types such as "Forum" or "FORUM" are also claimed by this delegate.
        return listItem.getType().equalsIgnoreCase("forum");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int position, View view, ViewGroup parent) {
        return new ForumViewHolder(inflate(R.layout.list_item_feed_forum, parent));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final FeedItem listItem, final int position) {
        // Any exception thrown while binding is logged at debug level and swallowed, so binding
        // stops at the failing step and the row keeps whatever earlier steps already set.
        try {
            final ForumViewHolder holder = (ForumViewHolder) viewHolder;
            final ForumThread forum = listItem.toPostSummary();

            if (forum != null) {
                if (forum.getExcerpt() != null) {
                    if (!forum.getExcerpt().isEmpty()) {
                        // Short excerpts are shown whole; from 130 characters on, the text is cut
                        // to its first 130 characters plus "...", so a 200-character excerpt is
                        // shown as 133 characters. A null or empty excerpt falls back to the full
                        // content text.
                        if (forum.getExcerptText(context).length() < 130) {
                            holder.mTxtContent.setText(forum.getExcerptText(context));

                        } else {
                            try {
                                // toString drops any styling the excerpt text carried, so the
                                // truncated form is plain text.
                                holder.mTxtContent.setText(forum.getExcerptText(context).toString().substring(0, 130).concat("..."));
                            } catch (Exception e) {
                                Logger.log(Log.DEBUG, e.getMessage());
                            }

                        }

                    } else {
                        holder.mTxtContent.setText(forum.getContentText(context));

                    }
                } else {
                    holder.mTxtContent.setText(forum.getContentText(context));

                }

            } else {

                holder.mTxtContent.setText(forum.getContentText(context));
            }
            holder.mTxtUsername.setText(forum.getUsername());
            holder.mBtnWriteComment.setText(String.valueOf(forum.getCommentCount()));
            holder.mTxtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, forum.getTimestamp()));
            // The like_comment string resource receives the like count first and the comment count
            // second.
            holder.mTxtLikeComment.setText(context.getString(R.string.like_comment, forum.getLikeCount(), forum
                    .getCommentCount()));
            holder.mTxtSeenBy.setText(forum.getViewCount() + " Views");
            holder.mTxtLikeComment.setVisibility(
                    (forum.getLikeCount() == 0 && forum.getCommentCount() == 0) ? View.VISIBLE : View.VISIBLE);
            holder.mTxtSeenBy.setVisibility(
                    (forum.getLikeCount() == 0 && forum.getCommentCount() == 0) ? View.VISIBLE : View.VISIBLE);
            // Tapping the view count opens the list of viewers for this thread.
            holder.mTxtSeenBy.setOnClickListener(v ->showSeenList(forum,v));

            holder.mTxtUsername.setText(forum.getUsername());

            holder.mImgLike.setImageResource(
                    forum.isLiked() ? R.drawable.ic_love_new_on : R.drawable.ic_love_new_off);

            if (!TextUtils.isEmpty(forum.getKelurahan())) {

                // Keeps the first character as given and lower-cases the rest, so "ABCD" is shown
                // as "Abcd". Nothing is set when the value is null or empty, so the view keeps its
                // previous text.
                holder.mTxtKelurahan.setText(forum.getKelurahan().charAt(0)
                        + forum.getKelurahan().substring(1, forum.getKelurahan().length()).toLowerCase());
            }


            // Builds the options menu now and only wires it to btnMore; the dialog itself appears
            // when that button is tapped.
            showOptionsDialog(forum, holder.btnMore, holder);
            // Each listener captures this bind's position, item and holder, so the next bind of
            // the holder replaces them with the new row's values.
            holder.mLyLike.setOnClickListener(v -> onLikeClick(position,listItem,holder,v));
            holder.mLyComment.setOnClickListener(v ->openComments(forum,position,v));
            holder.mLyShare.setOnClickListener(v ->onImageClick(forum,holder,v));

            // Polls get vote rows and hide the image block; other threads get the image grid and
            // hide the vote container.
            if(forum.isPoll()){
                bindVotes(listItem, holder, position);

            }else{
                bindImages(forum, holder);

            }
            bindComments(position, forum, holder);

            ImageLoader.loadThumbnail(context, forum.getAvatarUrl(), holder.mImgAvatar);
            ImageLoader.loadThumbnail(context, forum.getLabelIconUrl(), holder.imglabelIcon);

            // Only a null URL hides the badge; any other value is loaded and the badge info
            // attached to the image view.
            if (forum.getBadgeUrl() == null) {
                holder.imgBadge.setVisibility(View.GONE);
            }else{
                ImageLoader.loadThumbnail(context,forum.getBadgeUrl(), holder.imgBadge);
                holder.imgBadge.setVisibility(View.VISIBLE);
                BadgeHelper.bindBadgeInfo(holder.imgBadge, forum.getBadgeInfo());
            }

            // "true" shows the vote icon and "false" hides it, compared case-insensitively; any
            // other value leaves the icon as the previous bind left it.
            if (forum.getVoteStatus().equalsIgnoreCase("true")) {
                holder.imgVote.setImageResource(R.drawable.ic_hand_vote);
                holder.imgVote.setVisibility(View.VISIBLE);
            } else if(forum.getVoteStatus().equalsIgnoreCase("false")){
                holder.imgVote.setVisibility(View.GONE);
            }

            holder.mImgAvatar.setOnClickListener(v -> openProfile(forum,v));


            holder.mTxtLikeComment.setVisibility(
                    (forum.getLikeCount() == 0 && forum.getCommentCount() == 0) ? View.VISIBLE : View.VISIBLE);
        } catch (Exception e) {
            Logger.log(Log.DEBUG, e.getMessage());
        }

    }

    /**
     * Passes the thread id as a string together with the view count to the seen-list dialog; the
     * tapped view is not used.
     */
    private void showSeenList(ForumThread forum, View it) {
        SeenListDialog.showForum(fragmentManager, String.valueOf(forum.getId()), forum
                .getViewCount());

    }

    /**
     * Shows the prepared builder as a fresh dialog on each tap; the view parameter is not used.
     */
    private static void showDialog(AlertDialog.Builder builder, View view){
        builder.show();
    }


    private void onLikeClick(int position, FeedItem listItem,ForumViewHolder holder, View v){

        // The clicked view is ignored; the like toggle acts on the item and holder captured at
        // bind time.
        toggleLike(position, listItem, holder);
    }
    private void openComments(ForumThread forum,int position, View v){
        CommentAct.start(fragment, forum, position);
    }

    private void openProfile(ForumThread forum, View v){
        // Opens the profile of the thread's author by user id; the clicked view is not used.
        ProfileActivity.start(context, forum.getUserId());
    }


    /**
     * Creates a three-entry menu: share, save image and report number, in that order. The click
     * handler switches on the position of the chosen entry, so reordering the add calls changes
     * which action runs.
     */
    private void showOptionsDialog(ForumThread forum, ImageView view, ForumViewHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ForumAfterFusionDelegate.this.context);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ForumAfterFusionDelegate.this
                .context, R.layout.list_item_alert_dialog, R.id.tv_item_dialog);

        arrayAdapter.add(ForumAfterFusionDelegate.this.context.getString(R.string.share));
        arrayAdapter.add(ForumAfterFusionDelegate.this.context.getString(R.string.save_image));
        arrayAdapter.add(ForumAfterFusionDelegate.this.context.getString(R.string.report_number));

        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            String item = arrayAdapter.getItem(which);

            switch (which) {


                case 0://share
                    // Evaluated as (no image URL and an empty image list) or poll, so polls always
                    // share without a picture and other threads share imgForum1's current drawable
                    // when any image exists.
                    boolean eim = StringUtils.isNullOrEmpty(forum.getImageUrl()) && forum.getImages().size() == 0 || forum.isPoll();
                    shareImages(forum, eim ? null : holder.imgForum1,holder.mImgAvatar);
                    break;

                case 1://save
                    saveImages(forum);

                    break;

                case 2://Report Post
                    // The report entry only displays the thread id in an info dialog.
                    showPostNumber(forum.getId());
                    break;

                default:
                    break;

            }
        });

        view.setOnClickListener(v -> showDialog(builder, v));

    }

    /**
     * Saves each URL in the image list one by one, and each save shows its own "Saved to Gallery"
     * or "Save Failed" toast. An empty list saves nothing and shows no toast, and the separate
     * image URL field is not included.
     */
    private void saveImages(ForumThread forum) {
        for (String url : forum.getImages()) {
            MediaInfoUtils.saveImage(context, url, fragmentManager, new Callback<Boolean>() {
                @Override
                public void onEvent(Boolean aBoolean) {
                    ToastHelper2.show(ForumAfterFusionDelegate.this.context, aBoolean ? "Saved to Gallery" :
                            "Save Failed");


                }
            });
        }

    }

    /**
     * Shows the given text under the title "Post Number" in a cancelable dialog without a title
     * bar.
     */
    private void showPostNumber(String msg) {
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feed_info);
        dialog.setCancelable(true);
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView text = (TextView) dialog.findViewById(R.id.txtTitle);
        text.setText("Post Number");
        TextView dialogButton = (TextView) dialog.findViewById(R.id.txtContent);
        dialogButton.setText(msg);
        dialog.show();
    }


    /**
     * Holds the views of one forum row; its fields are filled by the ButterKnife binder for the
     * list_item_feed_forum layout.
     */
    public static class ForumViewHolder extends BaseViewHolder {
        @Bind(R.id.imgAvatar) ImageView mImgAvatar;
        @Bind(R.id.imglabelIcon) ImageView imglabelIcon;
        @Bind(R.id.txtUsername) FontTextView mTxtUsername;
        @Bind(R.id.relativeAvatar) RelativeLayout mRelativeAvatar;
        @Bind(R.id.txtContent) FontTextView mTxtContent;
        @Bind(R.id.txtTimeStamp) FontTextView mTxtTimeStamp;
        @Bind(R.id.imgLike) ImageView mImgLike;
        @Bind(R.id.btnLike) FontTextView mBtnLike;
        @Bind(R.id.lyLike) LinearLayout mLyLike;
        @Bind(R.id.imgComment) ImageView imgComment;
        @Bind(R.id.lyComment) LinearLayout mLyComment;
        @Bind(R.id.btnWriteComment) FontTextView mBtnWriteComment;
        @Bind(R.id.imgShare) ImageView imgShare;
        @Bind(R.id.lyShare) LinearLayout mLyShare;
        @Bind(R.id.viewBgArrow) View mViewBgArrow;
        @Bind(R.id.imgArrow) ImageView mImgArrow;
        @Bind(R.id.lyFeedControl) RelativeLayout mLyFeedControl;
        @Bind(R.id.txtLikeComment) FontTextView mTxtLikeComment;
        @Bind(R.id.txtSeenBy) FontTextView mTxtSeenBy;
        @Bind(R.id.txtKelurahan) FontTextView mTxtKelurahan;
        @Bind(R.id.btnMore) ImageView btnMore;

        @Bind(R.id.lyImage) LinearLayout lyImage;
        @Bind(R.id.lyImage2) LinearLayout lyImage2;
        @Bind(R.id.lyImageForum3) RelativeLayout lyImageForum3;
        @Bind(R.id.imgForum1) ImageView imgForum1;
        @Bind(R.id.imgForum2) ImageView imgForum2;
        @Bind(R.id.txtImageForum) TextView textForum;

        @Bind(R.id.lyForum1LoadingGif) LinearLayout lyForum1LoadingGif;
        @Bind(R.id.imgForum1LoadingGif) ImageView imgForum1LoadingGif;
        @Bind(R.id.lyForum2LoadingGif) LinearLayout lyForum2LoadingGif;
        @Bind(R.id.imgForum2LoadingGif) ImageView imgForum2LoadingGif;
        @Bind(R.id.imgForum3) ImageView imgForum3;
        @Bind(R.id.lyForum3LoadingGif) LinearLayout lyForum3LoadingGif;
        @Bind(R.id.imgForum3LoadingGif) ImageView imgForum3LoadingGif;

        @Bind(R.id.lyVote) LinearLayout lyVoteContainer;
        @Bind(R.id.lyCommentContainer) LinearLayout commentContainer;
        @Bind(R.id.imgBadge) ImageView imgBadge;
        @Bind(R.id.imgVote) ImageView imgVote;

        /**
         * Tints are applied once here, so rebinding the holder for another item never needs to set
         * them again.
         */
        public ForumViewHolder(View itemView) {
            super(itemView);
            imgComment.setColorFilter(Color.BLACK);
            imgShare.setColorFilter(Color.BLACK);
            imgForum1LoadingGif.setColorFilter(Color.GRAY);
            imgForum2LoadingGif.setColorFilter(Color.GRAY);
            imgForum3LoadingGif.setColorFilter(Color.GRAY);

        }
    }

    /**
     * Lays out up to three images for a non-poll thread. It first makes the image views visible
     * and hides the vote container, because an earlier bind on the same holder may have hidden
     * them. The image block is as wide as the screen and three quarters as tall.
     */
    private void bindImages(final ForumThread forum, final ForumViewHolder holder) {
        holder.lyImage.setVisibility(View.VISIBLE);
        holder.lyImage2.setVisibility(View.VISIBLE);
        holder.imgForum3.setVisibility(View.VISIBLE);
        holder.textForum.setVisibility(View.VISIBLE);
        holder.lyVoteContainer.setVisibility(View.GONE);


        LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) holder.lyImage
                .getLayoutParams();
        int screenWidth = ScreenUtils.getScreenSize().x;
        llParam.width = screenWidth;
        // For a 1080-pixel-wide screen this gives 810 pixels; imgForum2 is first given the same
        // height.
        llParam.height = Math.round(screenWidth * 0.75f);
        holder.lyImage.setLayoutParams(llParam);

        LinearLayout.LayoutParams llParam2 = (LinearLayout.LayoutParams) holder.imgForum2
                .getLayoutParams();
        llParam2.height = llParam.height;

        holder.imgForum2.setLayoutParams(llParam2);

        String image;

        // The separate image URL takes priority; without it the first entry of the image list is
        // used, and with neither the whole image block is hidden.
        if (!StringUtils.isNullOrEmpty(forum.getImageUrl())) {
            image = forum.getImageUrl();
        } else {
            image = CollectionUtils.firstOrNull(forum.getImages());
        }

        // Each loading spinner starts as an animated GIF, cached in its source form, and stays
        // until its image's request succeeds or fails.
        Glide.with(context).load(R.drawable.new_loader).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgForum1LoadingGif);
        Glide.with(context).load(R.drawable.new_loader).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgForum2LoadingGif);
        Glide.with(context).load(R.drawable.new_loader).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imgForum3LoadingGif);


        if (!StringUtils.isNullOrEmpty(image)) {
            Glide.with(context).load(image).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                    holder.lyForum1LoadingGif.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                    holder.lyForum1LoadingGif.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.imgForum1);

            // With two or more images the second slot is filled from index 1; with exactly one,
            // lyImage2 is hidden so imgForum1 stands alone.
            if (forum.getImages() != null && forum.getImages().size() > 1) {
                Glide.with(context).load(image).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.lyForum1LoadingGif.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                        holder.lyForum1LoadingGif.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgForum1);
                Glide.with(context).load(forum.getImages().get(1)).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.lyForum2LoadingGif.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                        holder.lyForum2LoadingGif.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.imgForum2);

                // A third image splits the right column: imgForum2 and imgForum3 each take half of
                // the block height, 405 pixels for an 810-pixel block, and the spinners and
                // overlay text are given the same sizes.
                if (forum.getImages().size() > 2) {
                    holder.imgForum3.setVisibility(View.VISIBLE);
                    holder.lyImageForum3.setVisibility(View.VISIBLE);
                    Glide.with(context).load(image).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.lyForum1LoadingGif.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                            holder.lyForum1LoadingGif.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgForum1);
                    Glide.with(context).load(forum.getImages().get(1)).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.lyForum2LoadingGif.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                            holder.lyForum2LoadingGif.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgForum2);
                    Glide.with(context).load(forum.getImages().get(2)).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
                            holder.lyForum3LoadingGif.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean isFirstResource, boolean isMemoryCache) {
                            holder.lyForum3LoadingGif.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgForum3);

                    llParam.width = screenWidth;
                    llParam.height = Math.round(screenWidth * 0.75f);

                    holder.lyImage.setLayoutParams(llParam);
                    llParam2.height = llParam.height / 2;
                    holder.imgForum2.setLayoutParams(llParam2);
                    RelativeLayout.LayoutParams img3Params = (RelativeLayout.LayoutParams) holder.imgForum3
                            .getLayoutParams();
                    img3Params.height = llParam.height / 2;
                    holder.imgForum3.setLayoutParams(img3Params);
                    llParam2.height = llParam.height / 2;
                    holder.lyForum2LoadingGif.setLayoutParams(llParam2);
                    holder.lyForum3LoadingGif.setLayoutParams(img3Params);
                    holder.textForum.setLayoutParams(img3Params);


                    // From four images on, the overlay on the third slot counts every image beyond
                    // the first two, so five images show "+ 3". With exactly three the overlay is
                    // hidden.
                    if (forum.getImages().size() > 3) {
                        holder.textForum.setText("+ " + (forum.getImages().size() - 2));
                    } else {
                        holder.textForum.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.lyImage2.setVisibility(View.GONE);

            }
        } else {
            holder.lyImage.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the poll rows from scratch, removing the old ones first so a rebind never
     * duplicates them. The user may vote only while the stored own-vote id is empty; once it is
     * set, every row shows its result instead. Nothing changes when the option list is null or
     * empty.
     */
    private void bindVotes(final FeedItem listItem, final ForumViewHolder holder, final int position) {
        final ForumThread forum = listItem.toPostSummary();
        if (!CollectionUtils.isEmpty(forum.getVoteOptions())) {
            holder.lyVoteContainer.removeAllViews();
            holder.lyVoteContainer.setVisibility(View.VISIBLE);
            holder.lyImage.setVisibility(View.GONE);
            int totalVote = forum.getTotalVote();
            boolean canVote = TextUtils.isEmpty(forum.getYourVote().getId());
            for (final JoinParams joinParams : forum.getVoteOptions()) {
                final View itemView = getLayoutInflater().inflate(R.layout.list_item_forum_detail_vote, holder.lyVoteContainer, false);

                TextView title = ButterKnife.findById(itemView, R.id.txtTitle);
                try {
                    // Option titles are URL-encoded UTF-8; if decoding throws, the exception is
                    // dropped and the title stays as inflated.
                    title.setText(URLDecoder.decode(joinParams.getTitle(),"UTF-8"));
                } catch (Exception e) {
                   e.getMessage();
                }

                View indicator = ButterKnife.findById(itemView, R.id.indicator);
                // The listener is attached to every row, but in the results state
                // setClickable(false) below turns it off.
                indicator.setOnClickListener(v -> onVoteClick(listItem,joinParams,position,v));

                // Once a vote exists, show the results instead of accepting clicks
                if(!canVote) {
                    TextView content = ButterKnife.findById(itemView, R.id.txtContent);
                    content.setText(NumberFormatter.formatPercentage(totalVote, joinParams.getCount()));

                    indicator.setClickable(false);
                    // Pivoting at the left edge and starting at zero width makes each result bar
                    // grow rightwards to its share of the total vote.
                    indicator.setPivotX(0);
                    indicator.setScaleX(0);
                    float scale = VoteRatio.compute(totalVote, joinParams.getCount());
                    indicator.animate().scaleX(scale);


                    // Marks the option whose id matches the user's recorded vote, ignoring case.
                    if(joinParams.getId().equalsIgnoreCase(forum.getYourVote().getId())){
                        View icon = ButterKnife.findById(itemView,R.id.imgIndicator);
                        icon.setVisibility(View.VISIBLE);
                    }

                }
                holder.lyVoteContainer.addView(itemView);
            }
        }
    }

    private void onVoteClick(final FeedItem listItem, final JoinParams joinParams, final int position, View v){
        submitVote(listItem,joinParams,position);
    }

    /**
     * Shows a preview of at most three rows of comments, sorted by timestamp, under the thread.
     * The arrow, its background and the container are shown only when the comment list is
     * non-empty, and the container is emptied first so rebinding a recycled holder never stacks
     * old rows.
     */
    private void bindComments(final int position, ForumThread forum, ForumViewHolder holder) {

        if (forum.getComments() == null)  {
            Logger.log(Log.DEBUG,forum.toString());
        }

        boolean hasComments = !CollectionUtils.isEmpty(forum.getComments());
        int visibility = hasComments ? View.VISIBLE : View.GONE;
        holder.mImgArrow.setVisibility(visibility);
        holder.mViewBgArrow.setVisibility(visibility);
        LinearLayout commentContainer = holder.commentContainer;
        commentContainer.removeAllViews();
        commentContainer.setVisibility(visibility);
        if (hasComments) {
            // Uses the total comment count, not the size of the loaded list. For 10 comments the
            // header reads "View all 7 comments".
            boolean hasMoreComments = forum.getCommentCount() > 3;
            List<Comment> comments = forum.getComments();
            // Sorts the list returned by getComments in place, oldest first, through the
            // comparator defined below.
            Collections.sort(comments, ForumAfterFusionDelegate::compareCommentTimes);
            // add another header
            if (hasMoreComments) {
                View itemView = getLayoutInflater().inflate(R.layout.list_item_comment_feed_see_all,
                        commentContainer, false);
                TextView content = ButterKnife.findById(itemView, R.id.txtContent);
                content.setText(StringUtils.format("View all %d comments", forum.getCommentCount() -
                        3));

                // The header is the first child, so the three-row limit then leaves room for only
                // two comment rows.
                commentContainer.addView(itemView);
                itemView.setOnClickListener(v -> openCommentsFrom(forum,position,v));


            }
            for (Comment comment : comments) {
                View itemView = getLayoutInflater().inflate(R.layout.list_item_comment_feed, commentContainer,
                        false);
                ImageView imgAvatar = ButterKnife.findById(itemView, R.id.imgAvatar);
                TextView txtContent = ButterKnife.findById(itemView, R.id.txtContent);
                TextView txtTimeStamp = ButterKnife.findById(itemView, R.id.txtTimeStamp);

                ImageLoader.loadThumbnail(context, comment.getAvatarUrl(), imgAvatar);


                // The username and text are joined as "name : text" before markup parsing, and the
                // username's length is then used to set the custom typeface on the leading name
                // characters.
                SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(
                        CommentMarkupParser.parse(comment.getUsername()
                                + " : "
                                + comment.getText())));
                // Emoticons are rendered at 18dp converted to pixels for the current screen
                // density.
                EmoticonUtil.apply(context, builder, (int) DensityUtils.dpToPx(18f));
                builder.setSpan(new TypefaceSpan(FontProvider.getTypeface(context)), 0, comment.getUsername()
                        .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                txtContent.setText(builder);
                txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, comment.getTimestamp()));

                // Hides the divider under the last comment row when no header is present. With two
                // comments, the second row sees one child already added, and 1 + 1 equals the list
                // size of 2.
                if (commentContainer.getChildCount() + 1 == forum.getComments().size() && !hasMoreComments) {
                    View divider = ButterKnife.findById(itemView, R.id.divider);
                    divider.setVisibility(View.INVISIBLE);
                }

                commentContainer.addView(itemView);

                // Stop once the container holds three rows
                if (commentContainer.getChildCount() >= 3)
                {
                    break;
                }
            }
        }
    }

    private static int compareCommentsByTime(Comment lhs, Comment rhs) {
        // Compares with explicit checks instead of subtracting timestamps, so large values cannot
        // overflow the int result; equal timestamps return 0.
        return lhs.getTimestamp() < rhs.getTimestamp() ? -1 : (lhs.getTimestamp() > rhs.getTimestamp() ? 1
                : 0);
    }

    private void openCommentsFrom(ForumThread forum,int position, View v){
        CommentAct.start(fragment,forum,position);
    }

    /**
     * Sends the chosen option to the repository. A non-null successful result updates the item's
     * counts and own vote, shows the server's message and asks the adapter to refresh this
     * position, which makes bindVotes draw the results. Any other result shows the connection
     * error string and leaves the item unchanged.
     */
    public void submitVote(FeedItem listItem, final JoinParams joinParams, final int position) {
        final ForumThread forum = listItem.toPostSummary();

        likeRepository.voteInPoll(forum, joinParams.getId(), new Callback<JoinResult>() {
                    @Override
                    public void onEvent(JoinResult aJoinResult) {
                            if (aJoinResult != null && aJoinResult.isSuccess()) {
                                ToastHelper.show(aJoinResult.getMessage());
                                listItem.setCountVote(aJoinResult.getCountVote());
                                listItem.setTotalVote(aJoinResult.getTotal());
                                listItem.setYourVote(joinParams);
                                ForumAfterFusionDelegate.this.getAdapter().update(position, listItem).refresh(false);
                        } else {
                            ToastHelper.show(R.string.error_connection);
                        }
                    }
                }
        );
    }

    private void onImageClick(final ForumThread forum, final ForumViewHolder holder, View v){
        // Same test as the share entry in the options menu: polls and threads with no image at all
        // share without a picture.
        boolean eim = StringUtils.isNullOrEmpty(forum.getImageUrl()) && forum.getImages().size() == 0 || forum.isPoll();
        shareImages(forum, eim ? null : holder.imgForum1,holder.mImgAvatar);
    }

    private void shareImages(ForumThread forum, ImageView view, ImageView imgAvatar) {
        // Passes the image view's current drawable, so sharing before the image finishes loading
        // sends whatever the view holds at that moment.
        TextFormatter.share(context, fragmentManager, view!=null?view.getDrawable():null,
                 imgAvatar.getDrawable(), forum);
    }


    /**
     * Updates the item at once, before the server answers. Liking from 5 sets liked to true and
     * the count to 6; if the request then fails, the count drops back to 5 and liked flips back to
     * false.
     */
    private void toggleLike(final int position, final FeedItem listItem, final ForumViewHolder holder) {

        final int lastCount = listItem.getLikeCount();
        final boolean isLike = listItem.isLiked();

        listItem.setLiked(!isLike);
        listItem.setLikeCount(isLike ? lastCount - 1 : lastCount + 1);

        // The heart grows to 1.2 times its size over 200 ms, and the end action shrinks it again
        // and writes the optimistic count.
        ViewCompat.animate(holder.mImgLike)
                .scaleY(1.2f).scaleX(1.2f)
                .setDuration(200L)
                .withEndAction(() -> animateLike(holder, isLike, lastCount, listItem));
        likeRepository.likePost(listItem.toPostSummary(), new Callback<ForumRepository.LikeResponse>() {
            @Override
            public void onEvent(ForumRepository.LikeResponse aForumStatus) {
                if (aForumStatus == null) {
                    // failed
                    listItem.setLikeCount(isLike ? listItem.getLikeCount() + 1 : listItem.getLikeCount() - 1);
                    // Flips whatever the liked flag currently holds, undoing the change made
                    // before the request.
                    listItem.setLiked(listItem.isLiked() ? false : true);
                    ForumAfterFusionDelegate.this.getAdapter().update(position,listItem).refresh(false);
                    ToastHelper.show("Connection error");
                } else {

                    // The server's answer replaces the optimistic values: its count arrives as a
                    // string and is parsed, and the liked state is taken from its success flag.
                    listItem.setLikeCount(Integer.parseInt(aForumStatus.getLikeCount()));
                    listItem.setLiked(aForumStatus.getSuccess());
                    holder.mTxtLikeComment.setText(ForumAfterFusionDelegate.this.context.getString(R.string.like_comment,
                            listItem.getLikeCount(), listItem.getCommentCount()));
                    ForumAfterFusionDelegate.this.getAdapter().update(position,listItem).refresh(false);
                }
            }

        });

    }

    /**
     * Returns the heart to normal size and shows the count implied by the toggle, never below
     * zero, so unliking with a last count of 0 still shows 0.
     */
    private void animateLike(ForumViewHolder holder, boolean isLike, int lastCount, FeedItem
            listItem) {
        holder.mImgLike.animate()
                .scaleY(1).scaleX(1)
                .setDuration(200).setListener(null);
        holder.mTxtLikeComment.setText(context.getString(R.string.like_comment,
                Math.max(0, isLike ? lastCount - 1 : lastCount + 1), listItem
                        .getCommentCount()));
    }

    /**
     * Referenced as the comparator when sorting comments in bindComments.
     */
    public static  int compareCommentTimes(Comment left, Comment right)
    { return ForumAfterFusionDelegate.compareCommentsByTime(left, right);
    }

    /**
     * The static methods from here on only forward to the private handlers, either on the class or
     * on the given delegate instance.
     */
    public static  void showDialogStatic(AlertDialog.Builder builder , View view){
        ForumAfterFusionDelegate.showDialog(builder,view);
    }

    public static void likeAnimate(ForumAfterFusionDelegate instance,ForumViewHolder holder, boolean isLike, int lastCount, FeedItem
            listItem){
        instance.animateLike(holder, isLike, lastCount, listItem);
    }

    public static void likeClick(ForumAfterFusionDelegate instance, int position, final FeedItem listItem, final ForumViewHolder holder, View v){
        instance.onLikeClick( position, listItem, holder, v);

    }
    public static void commentsClick(ForumAfterFusionDelegate instance, ForumThread forum, int position, View v){
        instance.openComments(forum,position,v);
    }
    public static void commentsClickAt(ForumAfterFusionDelegate instance, ForumThread forum, int position, View v){
        instance.openCommentsFrom(forum,position,v);
    }
    public static void voteClick(ForumAfterFusionDelegate instance,final FeedItem listItem, final JoinParams joinParams, final int position, View v){
        instance.onVoteClick(listItem,joinParams,position,v);
    }
    public static void seenClick(ForumAfterFusionDelegate instance,ForumThread forum, View v){
        instance.showSeenList(forum,v);
    }
    public static void profileClick(ForumAfterFusionDelegate instance,ForumThread forum, View v){
        instance.openProfile(forum,v);
    }
    public static void imageClick(ForumAfterFusionDelegate instance,ForumThread forum, ForumViewHolder holder, View v){
        instance.onImageClick(forum, holder, v);
    }
}
