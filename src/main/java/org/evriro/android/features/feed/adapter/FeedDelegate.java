/*
 * Binds feed items whose post type is "post" to the list_item_feed row and wires each tap on the
 * row. onBindViewHolder turns the item into a Post2 and fills the media pager, caption, address
 * chip, counters, label, status strip, comment preview and fundraising panel. It chooses most
 * branches by the file name of the post icon (isSpecial) and by the progress string. Taps lead to
 * activities, to dialog fragments, or to PostApi and ProgressApi calls whose callbacks write
 * results into the list item and refresh the adapter at the holder's position. Holders are reused
 * through the row's tag, so a view setting made for an earlier post stays until a later bind
 * overwrites it.
 */
package org.evriro.android.features.feed.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.feed.dialog.FeedInfoDialog;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.features.kelurahan.NearestKelurahanDialog;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.MapsStreetViewAct;
import org.evriro.android.ui.dialog.DetailProgressDialog;
import org.evriro.android.ui.dialog.DowngradeProgressFragment;
import org.evriro.android.ui.dialog.ReasonDialog;
import org.evriro.android.ui.dialog.ReportDialogFragment;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.ui.dialog.UpgradeProgressFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.FontTextView;

import unnamed.DensityUtils;
import unnamed.ToastHelper;
import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.CollectionUtils;
import android.support.v4.content.ContextCompat;
import unnamed.EmoticonUtil;
import unnamed.MediaPagerAdapter;
import unnamed.BaseViewHolder;
import unnamed.BaseItemDelegate;
import unnamed.PostApi;
import unnamed.ProgressApi;
import unnamed.ShareApi;
import unnamed.EventBus;
import unnamed.VisibleFlag;
import unnamed.MediaInfoUtils;
import unnamed.Callback;
import unnamed.LabeledOption;
import unnamed.FeedItem;
import unnamed.Community;
import unnamed.Comment;
import unnamed.Post2;
import unnamed.FollowResult;
import unnamed.RatingResponse;
import unnamed.FeedItemState;
import unnamed.BadgeHelper;
import unnamed.ToastHelper2;
import unnamed.CustomTypefaceSpan;
import unnamed.FontProvider;
import unnamed.NumberFormatter;
import unnamed.CommentAvatarHolder;
import unnamed.DateTimeFormatUtils;
import unnamed.GalleryImageSaver;
import unnamed.TextFormatter;
import unnamed.CommentMarkupParser;
import unnamed.HashTagParser;
import unnamed.DistanceFormatter;
import unnamed.ImageLoader;
import unnamed.ToastHelper3;
import unnamed.Session;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import unnamed.ViewTinter;
import unnamed.MainScheduler;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;

public class FeedDelegate extends BaseItemDelegate<FeedItem> {

    /**
     * Set once in the constructor. The info, seen-list, report, detail and save dialogs use it,
     * while the progress and nearest-kelurahan dialogs use baseFragment.getFragmentManager() so
     * they can target that fragment.
     */
    private FragmentManager fragmentManager;

    private final int seenByColor = Color.parseColor("#cccccc");
    /**
     * Read from Session once, in the constructor. showProgressFlow reads its auth to decide
     * whether the user is verified, so it must not be null by then.
     */
    private FollowResult profile;
    private PostApi postApi;
    private ProgressApi progressApi;
    /**
     * May be null, as the constructor checks. submitRating, showProgressFlow and
     * showNearestKelurahan dereference it, so those paths need a fragment.
     */
    private BaseSupportFragment baseFragment;


    /**
     * The fragment's own compat manager is preferred. The fragmentManager argument is used only
     * when there is no fragment or that call returns null; for example, a null fragment leaves
     * this.fragmentManager set to the argument.
     */
    public FeedDelegate(BaseSupportFragment baseSupportFragment,
                        FragmentManager fragmentManager,
                        Context context,
                        int layoutResId
    ) {
        super(context, layoutResId);
        this.baseFragment = baseSupportFragment;
        if (this.baseFragment != null) {
            this.fragmentManager = baseFragment.getFragmentManagerCompat();
        }
        if (this.fragmentManager == null) {
            this.fragmentManager = fragmentManager;
        }
        postApi = new PostApi(this.context);
        progressApi = new ProgressApi(this.context);
        profile = Session.getProfile();
    }

    @Override
    public boolean isForViewType(FeedItem item, int position) {
        // Only items whose post type equals "post" exactly, with case mattering, are bound here;
        // getPostType must not return null.
        return item.getPostType().equals("post");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int layoutId, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.list_item_feed, parent);
            return new FeedViewHolder(convertView);
        } else {
            return (FeedViewHolder) convertView.getTag();
        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final FeedItem item, final int position) {
        final FeedViewHolder viewHolder = (FeedViewHolder) holder;
        final Post2 post = item.toPost();
        viewHolder.position = position;
        boolean isSpecial;
        // code is the file name of the post icon. The fixed names compared against it choose the
        // special, surveyor and like-icon variants below.
        String code = ToastHelper2.getFileName(post.getIcon());
        isSpecial = code.equals("ic_1lois.png") || code.equals("ic_1apma.png") || code.equals("ic_1lois");


        // An earlier bind of this holder may have hidden the chip, so both views are made visible
        // again before the branches decide.
        viewHolder.txtAddress.setVisibility(View.VISIBLE);
        viewHolder.lyAddress.setVisibility(View.VISIBLE);
        viewHolder.pagerAdapter.getItems().clear();
        bindMedia(viewHolder, position, item, isSpecial);

        // The caption is used only when the description is empty. setTextWithMore may post a
        // truncated plain copy that later replaces the styled text set next. The styled version
        // therefore stays only when the text fits in two lines or the view has no layout yet.
        if (TextUtils.isEmpty(post.getDescription())) {
            setTextWithMore(post.getStyledCaption().toString(), viewHolder.txtContent);
            viewHolder.txtContent.setText(post.getStyledCaption());
        } else {
            setTextWithMore(post.getStyledDescription().toString(), viewHolder.txtContent);
            viewHolder.txtContent.setText(post.getStyledDescription());
        }

        // Special and surveyor posts show the kelurahan name on a primary-colored chip. Tapping
        // the chip opens the kelurahan screen, except for surveyor posts, whose chip listener is
        // cleared.
        if (isSpecial || code.equals("ic_1surveyor.png")) {
            if (post.getKelurahan() != null && !post.getKelurahan().equalsIgnoreCase("")) {
                //Shows Kelurahan
                String kelurahan = post.getKelurahan().charAt(0) + post.getKelurahan().substring(1, post.getKelurahan().length()).toLowerCase();
                // The name keeps its first character and lower-cases the rest, so "KEBON JERUK"
                // shows as "Kebon jeruk". A null or empty kelurahan leaves the address text and
                // its listener as they were.
                viewHolder.txtAddress.setText(kelurahan);
                viewHolder.txtAddress.setOnClickListener(v -> openMap(post, v));
            }
            viewHolder.lyAddress.setBackgroundResource(R.color.primary);
            if (!code.equals("ic_1surveyor.png")) {
                viewHolder.lyAddress.setOnClickListener(v -> openKelurahan(post, v));
            } else {
                viewHolder.lyAddress.setOnClickListener(null);
            }
            ((ImageView) viewHolder.lyAddress.getChildAt(0)).setColorFilter(Color.WHITE);
            ViewTinter.setPressedColor(viewHolder.lyAddress, ContextCompat.getColor(context, R.color.light_gray));
        } else {
            // A point of interest takes precedence over the post's own address: the chip shows its
            // address, and a tap only shows the detail-not-available toast.
            if (post.getPoi() != null) {
                // Show Street Address, when the place has one (charAt(0) needs a character)
                if (!TextUtils.isEmpty(post.getPoi().getAddress())) {
                    String address = post.getPoi().getAddress().charAt(0) + post.getPoi().getAddress().substring(1, post.getPoi().getAddress().length()).toLowerCase();
                    viewHolder.txtAddress.setText(address);
                }
                viewHolder.lyAddress.setBackgroundResource(R.color.primary);
                viewHolder.lyAddress.setOnClickListener(v -> showDetailUnavailable(v));
                ((ImageView) viewHolder.lyAddress.getChildAt(0)).setColorFilter(Color.WHITE);
                ViewTinter.setPressedColor(viewHolder.lyAddress, ContextCompat.getColor(context, R.color.light_gray));
            } else {
                // A plain address is shown as static text: its listeners are cleared, the chip
                // turns transparent and only its icon takes the primary color. Addresses equal to
                // the string form of JSONObject.NULL, "null", are not displayed.
                if ((!TextUtils.isEmpty(post.getAddress()) && !post.getAddress().equalsIgnoreCase(String.valueOf(JSONObject.NULL)))) {
                    viewHolder.txtAddress.setText(post.getAddress().charAt(0) + post.getAddress().substring(1, post.getAddress().length()).toLowerCase());
                    viewHolder.txtAddress.setOnClickListener(null);
                    viewHolder.lyAddress.setOnClickListener(null);
                    viewHolder.lyAddress.setBackgroundResource(android.R.color.transparent);
                    ((ImageView) viewHolder.lyAddress.getChildAt(0)).setColorFilter(ContextCompat.getColor(context, R.color.primary));
                } else {
                    // With no usable kelurahan path, point of interest or address, the whole chip
                    // is hidden until the next bind shows it again.
                    viewHolder.lyAddress.setVisibility(View.GONE);
                }
            }
        }

        viewHolder.txtUsername.setText(post.getUsername());

        if (post.isRibbon()) {
            viewHolder.imgRibbon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgRibbon.setVisibility(View.GONE);
        }

        viewHolder.txtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, post.getTimestamp()));
        viewHolder.txtDistance.setText(DistanceFormatter.formatDistance(post.getDistance()));
        viewHolder.txtLikeComment.setText(context.getString(R.string.count_support, post.getCountLike()));
        viewHolder.btnComment.setText(Html.fromHtml("<b>" + post.getCountComment() + "</b> "));
        // For every icon except the surveyor one, the label reads "Laporan " plus the second tag
        // when the country_code resource is "id", and the second tag plus " Report" otherwise. The
        // tag list must therefore hold at least two entries. The same text is set again below for
        // all posts, so this block adds the hidden arrow and the label and arrow colors.
        if (!ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png")) {
            viewHolder.imgArrowLabel.setVisibility(View.GONE);
            String categoryName = post.getTags().get(1);
            if (context.getString(R.string.country_code).equals("id")) {
                viewHolder.txtLabel.setText("Laporan " + categoryName);
            } else {
                viewHolder.txtLabel.setText(categoryName + " Report");
            }
            if (post.getPostType().equals("fundraise")) {
                viewHolder.txtLabel.setTextColor(ContextCompat.getColor(context, R.color.green));
                viewHolder.imgArrowLabel.setColorFilter(ContextCompat.getColor(context, R.color.green));
            } else {
                viewHolder.txtLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.imgArrowLabel.setColorFilter(ContextCompat.getColor(context, R.color.primary));
            }
        }
        ImageLoader.loadThumbnail(context, post.getIcon2(), viewHolder.imgLabel);
        ImageLoader.loadThumbnail(context, post.getAvatar(), viewHolder.imgAvatar);
        ViewTinter.setPressedColor(viewHolder.lySeenBy, seenByColor);
        // This set of names differs from isSpecial: it includes ic_1negt.png, leaves out
        // ic_1apma.png, and picks only the heart and like drawables.
        boolean isLois = code.equals("ic_1lois.png") || code.equals("ic_1negt.png") || code.equals("ic_1lois");
        viewHolder.imgHeart.setImageResource(isLois ? R.drawable.ic_like_posting : R.drawable.ic_heart_posting);
        viewHolder.imgLike.setImageResource(isLois ? R.drawable.btn_support_pressed : R.drawable.btn_like_pressed);
        // animateLike reads this selected state to decide whether a tap adds or removes a like.
        viewHolder.imgLike.setSelected(post.isLike());

        viewHolder.imgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileActivity.start(context, post.getUserId());
            }
        });

        viewHolder.txtSeenBy.setText(String.valueOf(post.getCountView()).concat(" Views"));
        viewHolder.txtSeenBy.setOnClickListener(v -> showSeenList(post, v));
        // The row shows its count in the seen-by button (txtSeenBy is hidden), so the button opens the list.
        viewHolder.lySeenBy.setOnClickListener(v -> showSeenList(post, v));
        viewHolder.txtCountView.setText(String.valueOf(post.getCountView()));

        // CommentAvatarHolder.avatarUrl is one static field, so it holds the avatar of whichever
        // row last opened comments.
        viewHolder.lyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentAvatarHolder.avatarUrl = post.getAvatar();
                CommentAct.start(baseFragment, post, position);
            }
        });
        viewHolder.commentContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                {
                    CommentAvatarHolder.avatarUrl = post.getAvatar();
                    CommentAct.start(baseFragment, post, position);
                }
            }

        });
        viewHolder.btnProgress.setOnClickListener(v -> onProgressClick(post, isSpecial, viewHolder, v));

        // The handler reads holder.position at tap time, which is the row this holder was last
        // bound to.
        viewHolder.lyLike.setOnClickListener(v -> onLikeClick(item, viewHolder, v));

        viewHolder.lyDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new VisibleFlag(true));

                MapsAct.start(context, post);
            }
        });
        // A new dialog builder and menu adapter are made on every bind, so the menu acts on the
        // post bound now.
        setupMoreMenu(post, viewHolder.btnMore, viewHolder, isSpecial);

        // bindComments runs before bindFundraise because bindFundraise decides the comment
        // container's final visibility. It hides the container for fundraise posts and shows it
        // only when comments exist for the rest.
        bindComments(position, post, viewHolder);
        bindFundraise(post, viewHolder);
        if (post.getBadge() == null) {
            viewHolder.imgBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadThumbnail(context, post.getBadge(), viewHolder.imgBadge);
            viewHolder.imgBadge.setVisibility(View.VISIBLE);
            BadgeHelper.applyLevel(viewHolder.imgBadge, post.getUserLevel());
        }

        // poling is a string. "true" shows the vote hand, while "false" and null hide it; any
        // other value leaves the image as the earlier bind set it.
        if (post.getPoling() != null) {
            if (post.getPoling().equalsIgnoreCase("true")) {
                viewHolder.imgVote.setImageResource(R.drawable.ic_hand_vote);
                viewHolder.imgVote.setVisibility(View.VISIBLE);
            } else if (post.getPoling().equalsIgnoreCase("false")) {
                viewHolder.imgVote.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imgVote.setVisibility(View.GONE);
        }


        // This shows the status image for special posts, but the special branch below hides it
        // again after bindStatus, so both paths end with it gone.
        if (!isSpecial) {
            viewHolder.imgLabelStatus.setVisibility(View.GONE);
        } else {
            viewHolder.imgLabelStatus.setVisibility(View.VISIBLE);
        }

        if (isSpecial) {
            viewHolder.imgLabel.setColorFilter(Color.WHITE);
            viewHolder.linearProgressStatus.setVisibility(View.VISIBLE);
            String categoryName = post.getTags().get(1);
            if (context.getString(R.string.country_code).equals("id")) {
                viewHolder.txtLabel.setText("Laporan " + categoryName);
            } else {
                viewHolder.txtLabel.setText(categoryName + " Report");
            }
            // bindStatus also sets a no-op listener on imgLabel, which the label listener set at
            // the end of this method replaces.
            bindStatus(post, viewHolder.mIndicatorContainer, viewHolder.linearProgressStatus, viewHolder.imgLabel, viewHolder.textProgressStatus);
            viewHolder.imgLabelStatus.setVisibility(View.GONE);
        } else {
            // A filter color of 0 is fully transparent, so the label icon shows its own colors
            // again after a white tint from an earlier special bind.
            viewHolder.imgLabel.setColorFilter(0);
            viewHolder.linearProgressStatus.setVisibility(View.GONE);
            String categoryName = post.getTags().get(1);
            if (context.getString(R.string.country_code).equals("id")) {
                viewHolder.txtLabel.setText("Laporan " + categoryName);
            } else {
                viewHolder.txtLabel.setText(categoryName + " Report");
            }
        }

        // Both label taps open the progress detail, and only for special posts.
        viewHolder.imgLabel.setOnClickListener(v -> onLabelClick(isSpecial, post, v));
        viewHolder.imgLabelStatus.setOnClickListener(v -> onLabelStatusClick(isSpecial, post, v));

    }

    public void openMap(Post2 item, View v) {
        MapsAct.start(context, item);
    }

    public void openKelurahan(Post2 item, View v) {
        KelurahanAct.start(context, new Community(item.getKdKel(), item.getDistrict()));
    }

    public void showDetailUnavailable(View v) {
        ToastHelper2.showToast(context, R.string.detail_is_not_available);
    }

    public void showSeenList(Post2 item, View v) {
        SeenListDialog.showPost(fragmentManager, String.valueOf(item.getId()), item.getCountView());
    }

    public void onProgressClick(final Post2 item, final boolean isSpecial, final FeedViewHolder viewHolder, View v) {
        showProgressFlow(item, isSpecial, viewHolder);
    }

    public void onLikeClick(FeedItem item, final FeedViewHolder viewHolder, View v) {
        animateLike(item, viewHolder.imgLike, viewHolder.txtLikeComment, viewHolder.position);
    }

    public void onLabelClick(final boolean isSpecial, final Post2 item, View view) {
        if (isSpecial)
            openProgressDetail(item);
    }

    public void onLabelStatusClick(final boolean isSpecial, final Post2 item, View view) {
        if (isSpecial)
            openProgressDetail(item);
    }

    /**
     * Builds the pager pages for one row. The first page is the post's own media, with its file,
     * thumb and media type carried in the label, description and count of a LabeledOption.
     * Completed special posts also get a rating summary, a second page with the completion photo
     * and their last viewed page restored. All other posts hide the summary and the dots.
     */
    private void bindMedia(final FeedViewHolder viewHolder, final int position, final FeedItem item, boolean isSpecial) {
        final Post2 post = item.toPost();
        LabeledOption flush = new LabeledOption();
        flush.setLabel(post.getFile());
        flush.setDescription(post.getThumb());
        flush.setCount(post.getMediaType());
        viewHolder.pagerAdapter.addItem(flush);
        if (isSpecial) {
            // statusCode maps "complete", in any case, to 1, so only completed posts show ratings.
            // showRating is also passed to onRateSummaryClick, where it becomes the detail
            // dialog's completion flag.
            boolean showRating = statusCode(post.getProgress()) == 1;
            viewHolder.lyRateSummary.setOnClickListener(v -> onRateSummaryClick(post, showRating, v));
            viewHolder.lyRateSummary.setVisibility(showRating ? View.VISIBLE : View.GONE);
            viewHolder.indicatorDot.setVisibility(showRating ? View.VISIBLE : View.GONE);

            if (showRating) {
                if (post.getAttachment() == null) {
                    // The placeholders "0" and "0" are non-empty, so bindRatingSummary shows
                    // rating 0 and hides lyRate until the fetch returns.
                    bindRatingSummary(viewHolder.txtRating, viewHolder.ratingBarIndicator, viewHolder.lyRate, "0", "0");
                    progressApi.fetchProgressDetail(String.valueOf(post.getId()), "complete", new Callback<FeedItemState>() {
                        @Override
                        public void onEvent(FeedItemState fetchedProgress) {
                            // The holder may have been recycled for another row meanwhile
                            if (fetchedProgress != null && viewHolder.position == position) {
                                post.setAttachment(fetchedProgress);
                                item.updateFrom(post);
                                getAdapter().update(viewHolder.position, item).refresh(false);

                                // The completion photo becomes a second page. Its count slot holds
                                // 1, where the first page holds the media type.
                                LabeledOption data = new LabeledOption();
                                data.setLabel(fetchedProgress.getPhoto());
                                data.setCount(1);
                                viewHolder.pagerAdapter.addItem(data);
                                bindRatingSummary(viewHolder.txtRating, viewHolder.ratingBarIndicator, viewHolder.lyRate, post.getAttachment().getRatingCount(), post.getAttachment().getRating());
                                watchRatingTaps(viewHolder, fetchedProgress, item);
                            }
                        }
                    });
                } else if (viewHolder.position == position) {
                    // With the progress already attached, the photo page, summary and rating watch
                    // are set up at once, without a network call.
                    LabeledOption data = new LabeledOption();
                    data.setLabel(post.getAttachment().getPhoto());
                    data.setCount(1);
                    viewHolder.pagerAdapter.addItem(data);
                    bindRatingSummary(viewHolder.txtRating, viewHolder.ratingBarIndicator, viewHolder.lyRate, post.getAttachment().getRatingCount(), post.getAttachment().getRating());
                    watchRatingTaps(viewHolder, post.getAttachment(), item);
                }
                // The page last selected for this row is stored on the list item by onPageSelected
                // and restored here. It is applied to the pager only when the pager has that many
                // pages. The cast assumes the adapter items are FeedItem.
                int pos = getAdapter().getItems().get(position).getMediaTypeCode();
                buildIndicator(viewHolder.pagerAdapter.getCount(), viewHolder.indicatorDot, pos);
                if (pos < viewHolder.pagerAdapter.getCount())
                    viewHolder.pager.setCurrentItem(pos);
            }
        } else {
            // Non-special posts never show the rating summary or dots, even when a reused holder
            // had them visible.
            viewHolder.lyRateSummary.setVisibility(View.GONE);
            viewHolder.indicatorDot.setVisibility(View.GONE);
        }

    }

    /**
     * The flag arriving in the parameter named isSpecial is bindMedia's showRating, passed on as
     * the dialog's completion flag.
     */
    public void onRateSummaryClick(Post2 post, boolean isSpecial, View view) {
        showDetailDialog(post, isSpecial);
    }

    /**
     * Replaces all dots with one bullet TextView per page at text size 30, all in the unselected
     * color, then colors one in primary. A currentPage outside 0 to count-1 highlights the first
     * dot instead: count 2 with page 5 highlights dot 0, and count 0 leaves the container empty.
     */
    private void buildIndicator(int count, LinearLayout linearLayoutDots, int currentPage) {
        final TextView[] dots;
        dots = new TextView[count];
        linearLayoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(context);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(ContextCompat.getColor(context, R.color.white_tab_unselected));
            linearLayoutDots.addView(dots[i]);
        }
        if (currentPage < dots.length && currentPage > -1) {
            dots[currentPage].setTextColor(ContextCompat.getColor(context, R.color.primary));
        } else if (dots.length > 0) {
            dots[0].setTextColor(ContextCompat.getColor(context, R.color.primary));
        }
    }

    /**
     * ratingChanges emits the bar's current rating as soon as it is subscribed. skip(1) drops that
     * value, so binding a row does not submit a rating by itself.
     */
    private void watchRatingTaps(final FeedViewHolder viewHolder, final FeedItemState progress, final FeedItem listItem) {
        // Debounce emits only the last value after one quiet second, so dragging from 1 to 4 stars
        // within a second submits only 4. The bar is watched from the main thread, as RxBinding
        // requires, and results are observed there because they update views.
        RxRatingBar.ratingChanges(viewHolder.ratingBar)
                .skip(1)
                .subscribeOn(MainScheduler.mainThread())
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(rating -> submitRating(progress, viewHolder, listItem, rating), Throwable::printStackTrace);
    }

    /**
     * Ratings above 0 and up to 2 open a ReasonDialog with the rating bar on the fragment's compat
     * manager. Any other value, including 0, is sent to progressApi with an empty string; so 2.0
     * opens the dialog, while 2.5 and 4 are sent directly. A reply updates the attachment's rating
     * and count, refreshes the row and rebinds the summary before the toast. A null reply shows
     * the connection error only while the fragment is still added.
     */
    public void submitRating(final FeedItemState progress, final FeedViewHolder viewHolder, final FeedItem item, Float rating) {
        if (rating > 0 && rating <= 2f) {
            ReasonDialog reasonDialog = new ReasonDialog();
            reasonDialog.showRating(baseFragment.getFragmentManagerCompat(), progress, viewHolder.ratingBar);
            reasonDialog.dismiss();
        } else {
            progressApi.postProgressReview(progress, rating, "", new Callback<RatingResponse>() {
                @Override
                public void onEvent(RatingResponse result) {
                    if (result != null) {
                        // The item's post must carry an attachment here; bindMedia stores the
                        // fetched one through updateFrom before it starts watching the bar.
                        item.toPost().getAttachment().setRating(result.getRating());
                        item.toPost().getAttachment().setRatingCount(result.getRatingCount());
                        getAdapter().update(viewHolder.position, item).refresh(false);
                        bindRatingSummary(viewHolder.txtRating, viewHolder.ratingBarIndicator, viewHolder.lyRate, result.getRatingCount(), result.getRating());
                        ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                    } else if (baseFragment.isAdded()) {
                        ToastHelper2.showToast(context, R.string.error_connection);
                    }
                }
            });
        }
    }

    /**
     * Call sites pass the rating count as badgeIcon and the rating as levelName. When both are
     * non-empty, the text and the indicator bar show levelName, which must parse as a float, and
     * lyRate is hidden. Otherwise lyRate is shown and the old text stays. Example: ("3", "4.5")
     * shows "4.5" and sets the bar to 4.5.
     */
    private void bindRatingSummary(FontTextView txtRating, RatingBar ratingBar, LinearLayout lyRate, String badgeIcon, String levelName) {
        if (!TextUtils.isEmpty(badgeIcon) && !TextUtils.isEmpty(levelName)) {
            txtRating.setText(String.valueOf(levelName));
            ratingBar.setRating(Float.valueOf(levelName));
            lyRate.setVisibility(View.GONE);
        } else {
            lyRate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "complete" and "process", in any case, open the detail dialog, with the completion flag
     * true for "complete". Other values do nothing, and the progress must not be null.
     */
    private void openProgressDetail(Post2 post) {
        if (post.getProgress().equalsIgnoreCase("complete") || post.getProgress().equalsIgnoreCase("process"))
            showDetailDialog(post, post.getProgress().equalsIgnoreCase("complete"));
    }

    /**
     * Non-fundraise posts show the normal controls. Fundraise posts swap in the donate panel, hide
     * comments and, when fundraise data exists, fill backers, days left, amounts, progress bar and
     * percentage. With null fundraise data those views keep what an earlier bind wrote.
     */
    private void bindFundraise(Post2 item, FeedViewHolder viewHolder) {
        if (!item.getPostType().equals("fundraise")) {
            viewHolder.lyDonate.setVisibility(View.GONE);
            viewHolder.lyFeedControl.setVisibility(View.VISIBLE);
            viewHolder.commentContainer.setVisibility(CollectionUtils.isEmpty(item.getComments()) ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.lyDonate.setVisibility(View.VISIBLE);
            viewHolder.lyFeedControl.setVisibility(View.GONE);
            viewHolder.commentContainer.setVisibility(View.GONE);
            int funding;
            int needed;
            if (item.getFundraise() != null) {
                viewHolder.txtTotalBacker.setText(String.valueOf(item.getFundraise().getBackerCount()));
                // Time left is multiplied by 1000 before millisToDays, so it is read as seconds:
                // 172800 becomes 172800000 ms, two days.
                viewHolder.txtTotalDayLeft.setText(String.valueOf(DateTimeFormatUtils.millisToDays(item.getFundraise().getTimeLeft() * 1000)));
                funding = item.getFundraise().getCollected();
                viewHolder.txtTotalFunding.setText(NumberFormatter.formatCurrency(String.valueOf(funding)));
                needed = item.getFundraise().getTarget();
                String label = context.getString(R.string.funding_needed);
                String val = NumberFormatter.formatCurrency(String.valueOf(needed));
                SpannableStringBuilder builder = new SpannableStringBuilder(label + val);
                // Only the formatted amount after the label is bold; the span starts at the
                // label's length and covers the value's length.
                builder.setSpan(new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)), label.length(), label.length() + val.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.txtTotalNeededFunding.setText(builder);
                // The target is the bar's maximum and the collected amount its progress. A target
                // of 1000000 with 250000 collected fills a quarter of the bar, and ProgressBar
                // clamps amounts above the maximum.
                viewHolder.progressFunding.setMax(needed);
                viewHolder.progressFunding.setProgress(funding);
                String percentage = NumberFormatter.formatPercentage(needed, funding);
                label = context.getString(R.string.funding_percentage);
                builder = new SpannableStringBuilder(percentage + " " + label);
                // The bold span stops one character before the end of the percentage text, so for
                // "25%" only "25" is bold; the percentage text must not be empty.
                builder.setSpan(new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)), 0, percentage.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.txtFundingPercentage.setText(builder);
            }
        }
    }

    /**
     * Rebuilds the comment preview from scratch. The arrow, arrow background and container share
     * one visibility, the container is emptied on every bind, and nothing else happens when there
     * are no comments. Otherwise an optional "View all" header and the comments, sorted oldest
     * first, are inflated into the container.
     */
    private void bindComments(final int position, final Post2 item, final FeedViewHolder viewHolder) {
        if (item.getComments() == null) {
            Logger.log(Log.DEBUG, item.toString());
        }
        int visibility = CollectionUtils.isEmpty(item.getComments()) ? View.GONE : View.VISIBLE;
        viewHolder.imgArrow.setVisibility(visibility);
        viewHolder.viewBgArrow.setVisibility(visibility);
        LinearLayout commentContainer = viewHolder.commentContainer;
        commentContainer.removeAllViews();
        commentContainer.setVisibility(visibility);
        if (visibility == View.GONE) return;
        // The header depends on getCountComment, not on the list size: a count of 10 reads "View
        // all 7 comments".
        boolean seeAllComments = item.getCountComment() > 3;
        if (seeAllComments) {
            View headerView = getInflater().inflate(R.layout.list_item_comment_feed_see_all,
                    commentContainer, false);
            TextView text = ButterKnife.findById(headerView, R.id.txtContent);
            text.setText(StringUtils.format(
                    "View all %d comments", item.getCountComment() - 3)
            );
            commentContainer.addView(headerView);
            headerView.setOnClickListener(v -> openComments(item, position, v));
        }
        List<Comment> comments = item.getComments();
        // compareComments sorts the list returned by getComments in place, earliest timestamp
        // first.
        Collections.sort(comments, FeedDelegate::compareComments);
        // At most three comments are previewed in the feed
        for (Comment entry : comments) {
            View view = getInflater().inflate(R.layout.list_item_comment_feed,
                    commentContainer, false);
            ImageView avatar = ButterKnife.findById(view, R.id.imgAvatar);
            TextView comment = ButterKnife.findById(view, R.id.txtContent);
            TextView timestamp = ButterKnife.findById(view, R.id.txtTimeStamp);
            ImageLoader.loadThumbnail(context, entry.getAvatar(), avatar);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(CommentMarkupParser.parse(entry.getUsername() + " : " + entry.getContent())));
            EmoticonUtil.replaceEmoticons(context, spannableStringBuilder, (int) DensityUtils.dpToPx(18));
            // The bold span covers the first getUsername().length() characters, so it assumes the
            // parsed text still begins with the username unchanged.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(FontProvider.getBoldTypeface(context)), 0, entry.getUsername().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            comment.setText(HashTagParser.linkify(context, spannableStringBuilder, entry.getMentions()));
            comment.setLinkTextColor(ContextCompat.getColor(context, R.color.black_text));
            timestamp.setText(DateTimeFormatUtils.formatTimeAgo(context, entry.getTimestamp()));
            // An entry counts as last when adding it makes the child count equal the list size.
            // For two comments and no header, the second gives 1 + 1 == 2, and its divider becomes
            // invisible while keeping its space. With a header this divider stays visible.
            boolean lastComment = commentContainer.getChildCount() + 1 == item.getComments().size();
            if (lastComment && !seeAllComments) {
                ButterKnife.findById(view, R.id.divider).setVisibility(View.INVISIBLE);
            }
            commentContainer.addView(view);
            // The header counts toward this limit, so the preview holds either the header and two
            // comments or three comments.
            if (commentContainer.getChildCount() >= 3) {
                break;
            }
        }
    }

    public void openComments(Post2 item, int position, View commentView) {
        CommentAct.start(baseFragment, item, position);
    }

    /**
     * Compares without subtracting, so large timestamps cannot overflow the int result.
     * Collections.sort is stable, so equal timestamps keep their list order.
     */
    public static int compareComments(Comment lhs, Comment rhs) {
        return lhs.getTimestamp() < rhs.getTimestamp() ? -1 : (lhs.getTimestamp() > rhs.getTimestamp() ? 1 : 0);
    }

    /**
     * Actions are chosen by the row index which, so the switch cases must follow the order of the
     * six add calls, from share at 0 to tindak_lanjut at 5.
     */
    private void setupMoreMenu(final Post2 post, Button btnMore, final FeedViewHolder holder, boolean isSpecial) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.list_item_alert_dialog, R.id.tv_item_dialog);
        adapter.add(context.getString(R.string.share));
        adapter.add(context.getString(R.string.report_number));
        adapter.add(context.getString(R.string.save_image));
        adapter.add(context.getString(R.string.report));
        adapter.add(context.getString(R.string.change_kelurahan));
        adapter.add(context.getString(R.string.tindak_lanjut));
        // Media type 2 is treated as video. Videos save through MediaInfoUtils with a result
        // toast, and other media save the image through GalleryImageSaver.
        boolean isVideo = post.getMediaType() == 2;
        alertDialog.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = adapter.getItem(which);
                switch (which) {
                    case 0:
                        shareOrSave(post, holder.pagerAdapter.getCurrentDrawable(), holder.imgLabel);
                        break;
                    case 1:
                        FeedInfoDialog.show(fragmentManager, post);
                        break;
                    case 2:
                        if (isVideo) saveImage(post);
                        else
                            GalleryImageSaver.saveImageFromItem(context, post);
                        break;
                    case 3:
                        reportPost(post);
                        break;
                    case 4:
                        showNearestKelurahan(post);
                        break;
                    case 5:
                        showProgressFlow(post, isSpecial, holder);
                        break;
                }
            }
        });
        btnMore.setOnClickListener(v -> showDialog(alertDialog, v));
    }

    /**
     * Each show call on the builder creates and shows a new dialog, so the menu can be opened
     * repeatedly.
     */
    public static void showDialog(AlertDialog.Builder dialog, View view) {
        dialog.show();
    }

    private void saveImage(final Post2 post) {
        MediaInfoUtils.saveMedia(context, post, fragmentManager, new Callback<Boolean>() {
            @Override
            public void onEvent(Boolean success) {
                // The ternary unboxes the Boolean, so the callback must not deliver null.
                ToastHelper2.showToast(context, success ? "Saved to Gallery" : "Save Failed");
            }
        });
    }

    private void showNearestKelurahan(Post2 post) {
        NearestKelurahanDialog nearestKelurahan = NearestKelurahanDialog.newInstance(post);
        // The result goes back to the bound fragment under request code 912, apart from the 911
        // used by the progress dialogs. A target must belong to the dialog's manager, so these
        // dialogs go to the manager holding the fragment, not to its child manager.
        nearestKelurahan.setTargetFragment(baseFragment, 912);
        nearestKelurahan.show(baseFragment.getFragmentManager(), NearestKelurahanDialog.class.getSimpleName());
    }

    private void reportPost(Post2 post) {
        ReportDialogFragment.showDialog(fragmentManager, String.valueOf(post.getId()), false);
    }

    /**
     * Colors and labels the status strip from statusCode. The indicator container is hidden for
     * any icon other than the two file names checked. The background, label and listeners are set
     * only when the progress text is non-empty, and earlier values stay otherwise.
     */
    private void bindStatus(Post2 post, ViewGroup indicatorContainer, View indicator, View clickIndicator, TextView textStatus) {
        int position = statusCode(post.getProgress());
        indicatorContainer.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

        if (!ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1lois.png")
                && !ToastHelper2.getFileName(post.getIcon()).equalsIgnoreCase("ic_1surveyor.png")) {
            indicatorContainer.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(post.getProgress())) {
            indicator.setBackgroundResource(drawableForStatus(position));
            // "wait" and unknown statuses both reach the default cases, so they share the waiting
            // background and label.
            textStatus.setText(labelForStatus(position));
            indicator.setFocusable(false);
            // Setting a click listener makes its view clickable, so these empty handlers stop taps
            // on the strip from passing through to the row.
            indicator.setOnClickListener(v -> noOpClickFirst(position, v));
            clickIndicator.setOnClickListener(v -> noOpClickSecond(position, v));
        }

    }

    public static void noOpClickFirst(final int position, View view) {

    }

    public static void noOpClickSecond(final int position, View view) {

    }

    private void showDetailDialog(final Post2 post, final boolean isComplete) {
        DetailProgressDialog.newInstance(post, isComplete).attachTo(fragmentManager);
    }

    /**
     * Code 1 gets the complete background and 2 the in-progress one; 3, 4 and any other code get
     * the waiting one. labelForStatus uses the same mapping.
     */
    private int drawableForStatus(int position) {
        switch (position) {
            case 1:
                return R.drawable.bg_feed_new_complete;
            case 2:
                return R.drawable.bg_feed_new_progress;
            default:
                return R.drawable.bg_feed_new_waiting;
        }
    }

    private int labelForStatus(int position) {
        switch (position) {
            case 1:
                return R.string.indicator_complete;
            case 2:
                return R.string.indicator_progress;
            default:
                return R.string.indicator_waiting;
        }
    }

    /**
     * The mapping is case-insensitive: "complete" 1, "process" 2, "wait" 3, and null or any other
     * text 4. For example, "PROCESS" gives 2 and "done" gives 4.
     */
    private int statusCode(String status) {
        int position = 4;
        if (status != null) {
            if (status.equalsIgnoreCase("wait"))
                position = 3;
            else if (status.equalsIgnoreCase("process"))
                position = 2;
            else if (status.equalsIgnoreCase("complete"))
                position = 1;
        }
        return position;
    }

    /**
     * Toggles the like optimistically. The animation start flips the icon's selected state and
     * shows the new count. The end stores the flag and count on the item, refreshes the row and
     * calls likePost, whose reply overwrites both; a null reply only shows a toast. Example: 5
     * likes, not selected, shows and stores 6. Counts do not go below 0.
     */
    private void animateLike(final FeedItem item, final ImageView icon, final TextView countView, final int position) {
        Animation an = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        an.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Logger.log(Log.DEBUG, " Animation Start" + String.valueOf(icon.isSelected()));
                if (!icon.isSelected()) {
                    icon.setSelected(true);
                    int count = item.getCountLike() + 1;
                    countView.setText(context.getString(R.string.count_support, count));
                } else {
                    icon.setSelected(false);
                    int count = item.getCountLike() > 0 ? item.getCountLike() - 1 : 0;
                    countView.setText(context.getString(R.string.count_support, count));
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Logger.log(Log.DEBUG, " Animation End" + String.valueOf(icon.isSelected()));
                item.setLike(icon.isSelected());
                // Starts from the count before this tap, the same base the start step used, so the
                // shown and stored counts match.
                item.setCountLike(icon.isSelected() ? (item.getCountLike() + 1) : (item.getCountLike() > 0 ? item.getCountLike() - 1 : 0));
                getAdapter().update(position, item).refresh(false);
                if (postApi == null) {
                    postApi = new PostApi(context);
                }
                postApi.likePost(item.getPostId(), new Callback<PostApi.LikeResult>() {
                    @Override
                    public void onEvent(PostApi.LikeResult result) {
                        if (result == null) {
                            ToastHelper.show("Like Failed");
                        } else {
                            item.setLike(result.isLiked());
                            item.setCountLike(result.getLikeCount());
                            getAdapter().update(position, item).refresh(false);
                        }
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        icon.startAnimation(an);
    }

    /**
     * Chooses the progress dialog from the progress string and the verified flag. Unverified users
     * on "wait" or "process" get the upgrade dialog. Verified users on any status but "wait" get
     * the downgrade dialog. Everyone else gets the fixed toast. Both dialogs report to
     * baseFragment under 911, and the profile and the progress must not be null.
     */
    private void showProgressFlow(Post2 post, boolean isSpecial, FeedViewHolder holder) {


        boolean isVerified = profile.getAuth() != null && profile.getAuth().isVerified();
        // && binds tighter than ||, so this reads as (neither wait nor process) or verified.
        if (!post.getProgress().equalsIgnoreCase("wait") && !post.getProgress().equalsIgnoreCase("process") || isVerified) {
            if (post.getProgress().equalsIgnoreCase("wait") || !isVerified) {
                ToastHelper2.showToast(context, "Laporan sudah diselesaikan");
            } else {
                DowngradeProgressFragment downgradedProgress = DowngradeProgressFragment.newInstance(post);
                downgradedProgress.setTargetFragment(baseFragment, 911);
                downgradedProgress.show(baseFragment.getFragmentManager(), DowngradeProgressFragment.class.getSimpleName());
            }
        } else {
            UpgradeProgressFragment upgradedProgress = UpgradeProgressFragment.newInstance(post);
            upgradedProgress.setTargetFragment(baseFragment, 911);
            upgradedProgress.show(baseFragment.getFragmentManager(), UpgradeProgressFragment.class.getSimpleName());
        }
    }

    /**
     * Does nothing while the shown page has no drawable. Otherwise it records the share with
     * ShareApi, then shares a video (media type 2) as a post and anything else as an image built
     * from the page drawable and the label icon.
     */
    private void shareOrSave(Post2 post, Drawable drawableImg, ImageView imgLabel) {
        if (drawableImg != null) {
            boolean isVideo = post.getMediaType() == 2;
            ShareApi.newInstance(context).sharePostById(post.getId());
            if (isVideo) {
                TextFormatter.sharePost(context, post, fragmentManager);
            } else {
                TextFormatter.shareImage(context, fragmentManager, drawableImg, imgLabel.getDrawable(), post);
            }
        }

    }

    /**
     * getLineCount returns 0 until the TextView has a layout, so only an already laid-out view,
     * such as a recycled row's, is truncated. The cut is the end of the second line minus the
     * eight characters of " ...more": a line ending at 90 keeps 82 characters, and Math.max keeps
     * the cut at 0 or above. The suffix is a gray clickable span, without underline, that shows
     * the full text.
     */
    private void setTextWithMore(final String text, final TextView txtContent) {
        int length = " ...more".length();
        txtContent.setText(text);
        if (txtContent.getLineCount() > 2) {
            txtContent.getLayout().getLineStart(1);
            // Cut the text at the end of the second line, leaving room for the suffix
            int end = Math.max(0, txtContent.getLayout().getLineEnd(1) - length);
            SpannableString ss = new SpannableString(text.substring(0, end).concat(" ...more"));
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    showFullText(text, txtContent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ds.setColor(ContextCompat.getColor(context, R.color.text_gray_ultra_light));
                    } else {
                        ds.setColor(ContextCompat.getColor(context, R.color.text_gray_ultra_light));
                    }
                }
            }, ss.length() - length, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Posting to the main looper applies the truncated text after the current bind
            // finishes, replacing the styled text set right after this call.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> setTruncatedText(txtContent, ss));
        }
    }

    /**
     * Lifting the two-line limit set in the holder constructor lets the cut text and its suffix
     * show whole instead of being ellipsized; the holder keeps this unlimited limit for later
     * binds.
     */
    public static void setTruncatedText(TextView txtContent, SpannableString ss) {
        txtContent.setText(ss);
        txtContent.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Shows the whole text with a " read less" span that runs setTextWithMore again. The full text
     * fits because the span that calls this exists only after setTruncatedText has lifted the line
     * limit. LinkMovementMethod is what routes taps to ClickableSpan.
     */
    private void showFullText(final String text, final TextView txtContent) {
        String suffix = " read less";
        SpannableString ss1 = new SpannableString(text + suffix);
        ss1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                setTextWithMore(text, txtContent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.setColor(ContextCompat.getColor(context, R.color.text_gray_ultra_light));
                } else {
                    ds.setColor(ContextCompat.getColor(context, R.color.text_gray_ultra_light));
                }
            }
        }, ss1.length() - suffix.length(), ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtContent.setText(ss1);
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * An inner class, so each holder uses the delegate's context, getAdapter and buildIndicator.
     * It owns its pager adapter and the row position of its latest bind.
     */
    public class FeedViewHolder extends BaseViewHolder {
        MediaPagerAdapter pagerAdapter;
        /**
         * Set at the start of every bind. The page listener, taps and callbacks read it to find
         * the row in the adapter.
         */
        public int position;
        @Bind(R.id.imgAvatar)
        ImageView imgAvatar;
        @Bind(R.id.imgHeart)
        ImageView imgHeart;
        @Bind(R.id.imgLabel)
        ImageView imgLabel;
        @Bind(R.id.imgLike)
        ImageView imgLike;
        @Bind(R.id.imgComment)
        ImageView imgComment;
        @Bind(R.id.imgShare)
        ImageView imgShare;
        @Bind(R.id.imgLocation)
        ImageView imgLocation;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtUsername)
        TextView txtUsername;
        @Bind(R.id.txtTimeStamp)
        TextView txtTimeStamp;
        @Bind(R.id.txtLocation)
        TextView txtAddress;
        @Bind(R.id.txtCountView)
        TextView txtCountView;
        @Bind(R.id.txtContent)
        TextView txtContent;
        @Bind(R.id.txtLabel)
        TextView txtLabel;
        @Bind(R.id.imgRibbon)
        ImageView imgRibbon;
        @Bind(R.id.txtDistance)
        TextView txtDistance;
        @Bind(R.id.btnMore)
        Button btnMore;
        @Bind(R.id.txtLikeComment)
        FontTextView txtLikeComment;
        @Bind(R.id.btnWriteComment)
        TextView btnComment;
        @Bind(R.id.lyContent)
        ViewGroup mIndicatorContainer;
        @Bind(R.id.lyCard)
        LinearLayout lyAddress;
        @Bind(R.id.lySeenBy)
        LinearLayout lySeenBy;
        @Bind(R.id.textStatus)
        TextView textStatus;
        @Bind(R.id.txtSeenBy)
        TextView txtSeenBy;
        @Bind(R.id.lyFeedControl)
        RelativeLayout lyFeedControl;
        @Bind(R.id.lyLike)
        LinearLayout lyLike;
        @Bind(R.id.lyComment)
        LinearLayout lyComment;
        @Bind(R.id.lyDistance)
        LinearLayout lyDistance;
        @Bind(R.id.imgArrow)
        ImageView imgArrow;
        @Bind(R.id.viewBgArrow)
        View viewBgArrow;
        @Bind(R.id.imgArrowLabel)
        ImageView imgArrowLabel;
        @Bind(R.id.imgLabelStatus)
        ImageView imgLabelStatus;
        @Bind(R.id.indicator)
        View progressIndicator;
        @Bind(R.id.lyTL)
        LinearLayout lyTL;
        @Bind(R.id.btnSubmit)
        ImageView btnProgress;
        @Bind(R.id.lydetail)
        LinearLayout detail;
        @Bind(R.id.lyCommentContainer)
        LinearLayout commentContainer;
        @Bind(R.id.txtTotalBacker)
        FontTextView txtTotalBacker;
        @Bind(R.id.txtLabelTotalBacker)
        FontTextView txtLabelTotalBacker;
        @Bind(R.id.txtTotalDayLeft)
        FontTextView txtTotalDayLeft;
        @Bind(R.id.txtLabelTotalDayLeft)
        FontTextView txtLabelTotalDayLeft;
        @Bind(R.id.txtTotalFunding)
        FontTextView txtTotalFunding;
        @Bind(R.id.txtTotalNeededFunding)
        TextView txtTotalNeededFunding;
        @Bind(R.id.progressFunding)
        ProgressBar progressFunding;
        @Bind(R.id.txtFundingPercentage)
        TextView txtFundingPercentage;
        @Bind(R.id.lyDonate)
        RelativeLayout lyDonate;
        @Bind(R.id.imgBadge)
        ImageView  imgBadge;
        @Bind(R.id.imgVote)
        ImageView imgVote;
        @Bind(R.id.linearProgressStatus)
        LinearLayout linearProgressStatus;
        @Bind(R.id.textProgressStatus)
        TextView textProgressStatus;

        @Bind(R.id.pager)
        ViewPager pager;
        @Bind(R.id.indicatorDot)
        LinearLayout indicatorDot;

        @Bind(R.id.lyRateSummary)
        LinearLayout lyRateSummary;
        @Bind(R.id.txtRating)
        FontTextView txtRating;
        @Bind(R.id.ratingBarIndicator)
        RatingBar ratingBarIndicator;

        @Bind(R.id.lyRate)
        LinearLayout lyRate;
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;

        /**
         * The bound views are used right after super(view), so they must already be filled when it
         * returns.
         */
        public FeedViewHolder(View view) {
            super(view);

            // Focusable children in a ListView row keep the row from receiving item clicks, so
            // these controls give up focus.
            txtDistance.setFocusable(false);
            btnComment.setFocusable(false);
            imgAvatar.setFocusable(false);
            lyAddress.setFocusable(false);
            btnMore.setFocusable(false);
            imgArrowLabel.setVisibility(View.GONE);
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
            txtContent.setFocusable(false);
            imgComment.setColorFilter(0xFF000000);
            imgShare.setColorFilter(0xFF000000);
            txtContent.setMovementMethod(LinkMovementMethod.getInstance());
            // Every row starts at two ellipsized lines; setTruncatedText later lifts the limit.
            txtContent.setEllipsize(TextUtils.TruncateAt.END);
            txtContent.setMaxLines(2);


            // One detector per holder turns touches into row actions: a confirmed single tap
            // clicks the list item, and a double tap shows the heart and triggers the like. onDown
            // returns true so the touch listeners consume the down event; without it the view
            // would receive no later events of the gesture.
            GestureDetectorCompat gestureDetector = new GestureDetectorCompat(FeedDelegate.this.context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    ListView listView = (ListView) getAdapter().getListView();
                    // ListView positions include header views, so the header count is added; with
                    // one header, row 4 is clicked as position 5.
                    listView.performItemClick(itemView, position + listView.getHeaderViewsCount(), 0);
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    ViewCompat.animate(imgHeart).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new ViewPropertyAnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(View view) {
                            ViewCompat.animate(imgHeart).withEndAction(() -> hideHeart());
                        }

                        private void hideHeart() {
                            imgHeart.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationStart(View view) {
                            imgHeart.setVisibility(View.VISIBLE);
                        }
                    });
                    // The double tap goes through the like container's click, so on a post already
                    // liked it removes the like.
                    lyLike.performClick();
                    return true;
                }
            });
            pagerAdapter = new MediaPagerAdapter(FeedDelegate.this.context, gestureDetector);
            pager.setAdapter(pagerAdapter);

            // The selected page is saved on the list item through setMediaTypeCode, so bindMedia
            // can restore it when the row is bound again; the dots are rebuilt to mark it.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int pos) {
                    getAdapter().getItems().get(position).setMediaTypeCode(pos);
                    buildIndicator(pagerAdapter.getCount(), indicatorDot, pos);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The pager and the label icon share one detector, so taps and double taps on either
            // act the same; each listener returns the detector's result.
            pager.setOnTouchListener((v, event) -> handlePagerTouch(gestureDetector, v, event));
            imgLabel.setOnTouchListener((v, event) -> handleLabelTouch(gestureDetector, v, event));

        }


        private boolean handleLabelTouch(final GestureDetectorCompat gestureDetector, View view, MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }

        private boolean handlePagerTouch(final GestureDetectorCompat gestureDetector, View view, MotionEvent motionEvent) {
            return gestureDetector.onTouchEvent(motionEvent);
        }
    }

}
