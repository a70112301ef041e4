/*
 * Binds one forum thread to a list row and carries the row's star and seen-by actions.
 * bindViewHolder fills a ForumViewHolder's text, colours, indicator offset and photo from the
 * ForumThread held in the Nullable item. The public static onStarClick, onSeenByClick and
 * resetScale give outside code a way into the private actions. The star path animates the view,
 * asks the ForumRepository to favourite the thread and writes the answer back into the adapter.
 * The seen-by path opens SeenListDialog on the stored FragmentManager.
 */
package org.evriro.android.features.forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.SeenListDialog;
import org.evriro.android.widgets.FontTextView;

import unnamed.ActivityUtils;
import unnamed.AppContext;
import unnamed.BaseDelegate;
import unnamed.BaseViewHolder;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.DateTimeFormatUtils;
import unnamed.ForumThread;
import unnamed.BaseResponse;
import unnamed.ForumItemClickListener;
import unnamed.ToastHelper;
import unnamed.ForumPositionClickListener;
import unnamed.ForumRepository;
import unnamed.ForumViewRunnable;
import unnamed.ImageLoader;
import unnamed.Nullable;
import unnamed.StringUtils;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;

public class ForumDelegate extends BaseDelegate<Nullable<ForumThread>> {

    /**
     * Built once from the application context rather than the delegate's context, and shared by
     * every star toggle this delegate makes.
     */
    private ForumRepository starManager;
    private FragmentManager fragmentManager;

    public ForumDelegate(Context context, FragmentManager fragmentManager, int adapterId) {
        super(context, adapterId);
        this.fragmentManager = fragmentManager;
        starManager = new ForumRepository(AppContext.getAppContext());
    }

    /**
     * This delegate never claims a row as a header. The id-less section entries are recognised by
     * ForumHeaderDelegate.isHeaderItem instead.
     */
    @Override
    public boolean isHeaderItem(Nullable<ForumThread> item, int position) {
        return false;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View view, ViewGroup parent) {
        return new ForumViewHolder(inflate(R.layout.list_item_forum_item, parent));
    }

    @Override
    public void bindViewHolder(BaseViewHolder viewHolder, Nullable<ForumThread> item, int position) {
        ForumViewHolder holder = (ForumViewHolder) viewHolder;

        // The Nullable must hold a thread here; unlike ForumHeaderDelegate, this method never
        // checks isEmpty.
        final ForumThread forum = item.get();

        // A null or empty subtitle makes the styled description the row title. Any other subtitle
        // selects the styled title.
        String title = TextUtils.isEmpty(forum.getSubtitle()) ? forum.getStyledDescription(AppContext.getAppContext()).toString() :
                forum.getStyledTitle(AppContext.getAppContext()).toString();
        holder.mTxtTitle.setText(title);
        holder.mTxtUsername.setText(forum.getUsername());
        holder.mTxtCountView.setText(String.valueOf(forum.getViewCount()));

        holder.mBtnWriteComment.setText(String.valueOf(forum.getCommentCount()));

        holder.mTxtTimeStamp.setText(DateTimeFormatUtils.formatDateAndTime(forum.getTimestamp()));

        // A title of more than one line pushes the indicator down by half a line height, in whole
        // pixels. For example, a line height of 45 gives 22, and a one-line title gives 0.
        holder.mIndicator.setTranslationY(holder.mTxtTitle.getLineCount() > 1 ? holder.mTxtTitle.getLineHeight() / 2 : 0);

        boolean isVote = forum.isVote();
        holder.mTxtTimeStamp.setTextColor(ContextCompat.getColor(AppContext.getAppContext(),
                isVote ? R.color.blue_grey : R.color.primary));

        holder.mIndicator.setBackgroundResource(getIndicatorColor(forum));

        holder.mLySeenBy.setOnClickListener(ForumItemClickListener.create(this, forum));

        // A non-empty single file URL wins. Otherwise the first entry of the files list is used,
        // which may itself be absent.
        String photoUrl = !StringUtils.isNullOrEmpty(forum.getFile()) ? forum.getFile() :
                CollectionUtils.firstOrNull(forum.getFiles());
        if (!StringUtils.isNullOrEmpty(photoUrl)) {
            ImageLoader.loadImage(context, photoUrl, holder.imgContent);
        }
        // Both images share one visibility, GONE without a URL and VISIBLE with one. So a recycled
        // row that had a photo hides it when the new thread has none.
        holder.imgLoadingGif.setVisibility(StringUtils.isNullOrEmpty(photoUrl) ? View.GONE : View.VISIBLE);
        holder.imgContent.setVisibility(StringUtils.isNullOrEmpty(photoUrl) ? View.GONE : View.VISIBLE);

        bindStarButton(position, forum, holder.imgStar);
        holder.imgStar.setVisibility(View.GONE);
    }

    private void showSeenList(ForumThread forum, View view) {
        SeenListDialog.showForum(fragmentManager, forum.getId(), forum.getViewCount());
    }

    /**
     * A vote that is not a favourite gets blue_grey, any favourite gets community_forum_indicator,
     * and every other thread gets primary. So a favourite vote thread still shows
     * community_forum_indicator.
     */
    private int getIndicatorColor(ForumThread forum) {
        return forum.isVote() && !forum.isFavorite() ? R.color.blue_grey :
                (forum.isFavorite()
                        ? R.color.community_forum_indicator : R.color.primary);
    }

    /**
     * Only a favable thread gets a visible star. Its drawable is on or off to match isFavorite,
     * and its click listener carries this delegate, the row position and the thread.
     */
    private void bindStarButton(final int position, final ForumThread forum, ImageView imgStar) {
        if (forum.isFavable()) {
            imgStar.setVisibility(View.VISIBLE);
            imgStar.setImageResource(forum.isFavorite() ? R.drawable.ic_staron :
                    R.drawable.ic_staroff);
            imgStar.setOnClickListener(ForumPositionClickListener.create(this, position, forum));
        } else {
            imgStar.setVisibility(View.GONE);
        }
    }

    private void toggleStarAt(final int position, final ForumThread forum, View view) {
        ForumDelegate.this.toggleStar(position, view, forum);
    }

    private void toggleStar(final int position, final View view, final ForumThread item) {
        // context is cast to Activity, so this delegate must be built with an Activity context.
        // When the activity is not alive, the tap is dropped with no animation and no request.
        if (!ActivityUtils.isActivityAlive((Activity) context)) {
            return;
        }

        // Scale the star up to 1.2 over 200 ms, then reset it when the animation ends
        ViewCompat.animate(view)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(200L)
                .withEndAction(ForumViewRunnable.create(view));

        // A null response counts as a connection failure: error_connection is shown and the thread
        // is left unchanged. Otherwise the server message is shown, the favourite flag takes the
        // response's success value, and the row at position is replaced and refreshed.
        starManager.favoritePost(item, new Callback<BaseResponse>() {
            @Override
            public void onEvent(BaseResponse result) {
                if (result == null) {
                    ToastHelper.showToast(R.string.error_connection);
                    return;
                }
                ToastHelper.showMessage(result.getMessage());
                item.setFavorite(result.getSuccess());
                getAdapter().update(position, Nullable.of(item)).refresh(false);
            }
        });
    }

    private static void animateScaleReset(View view) {
        // Scale back to 1.0 over 200 ms without a listener
        ViewCompat.animate(view)
                .scaleY(1.0f)
                .scaleX(1.0f)
                .setDuration(200L)
                .setListener((ViewPropertyAnimatorListener) null);
    }

    /**
     * Public static entry to the private reset animation. It needs only the view, so code without
     * a delegate instance can call it.
     */
    public static void resetScale(View view) {
        animateScaleReset(view);
    }

    /**
     * Forwards to the given adapter's private toggleStarAt. position must be the row the thread is
     * bound to, since the response is written back at that index.
     */
    public static void onStarClick(ForumDelegate adapter, int position, ForumThread item, View view) {
        adapter.toggleStarAt(position, item, view);
    }

    public static void onSeenByClick(ForumDelegate adapter, ForumThread forum, View view) {
        adapter.showSeenList(forum, view);
    }

    static class ForumViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;
        @Bind(R.id.txtTimeStamp)
        TextView mTxtTimeStamp;
        @Bind(R.id.txtUsername)
        TextView mTxtUsername;
        @Bind(R.id.txtCountView)
        TextView mTxtCountView;
        @Bind(R.id.lySeenBy)
        LinearLayout mLySeenBy;
        @Bind(R.id.btnWriteComment)
        TextView mBtnWriteComment;
        @Bind(R.id.indicator)
        View mIndicator;
        @Bind(R.id.imgStar)
        ImageView imgStar;
        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.imgLoadingGif)
        ImageView imgLoadingGif;
        @Bind(R.id.lyLike)
        LinearLayout lyLike;
        @Bind(R.id.btnLike)
        FontTextView mTxtLike;
        @Bind(R.id.imgLike)
        ImageView mImgLike;

        public ForumViewHolder(View view) {
            super(view);
            // Makes the indicator exactly one title line tall. This reads both views, so they must
            // already be bound when super returns.
            mIndicator.getLayoutParams().height = mTxtTitle.getLineHeight();
        }
    }
}
