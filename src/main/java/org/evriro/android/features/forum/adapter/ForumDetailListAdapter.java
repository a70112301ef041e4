/*
 * Shows a thread's comments, one row per Comment. getView reuses the holder kept as the row's tag
 * and fills in the name, badge, vote mark, linked text, relative time and avatar. It then rebuilds
 * the row's photo strip from the comment's image paths. The public static onAvatarClick and
 * onPhotoClick give outside code access to the private openProfile and openImageDetail, which
 * start the profile and image screens.
 */
package org.evriro.android.features.forum.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.ImageDetailAct;

import unnamed.BaseListAdapter;
import unnamed.Comment;
import unnamed.DateTimeFormatUtils;
import unnamed.FontProvider;
import unnamed.ForumDetailItemClickListener2;
import unnamed.ForumDetailTextClickListener;
import unnamed.ImageLoader;

public class ForumDetailListAdapter extends BaseListAdapter<Comment> {

    public ForumDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ForumCommentViewHolder holder;

        // A new row is inflated and gets a holder that stores itself as the view's tag. A recycled
        // row must carry that tag, because the tag is cast back without a check.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_forum_detail_comment, parent, false);
            holder = new ForumCommentViewHolder(view);
        } else {
            holder = (ForumCommentViewHolder) view.getTag();
        }

        final Comment item = items.get(position);
        holder.mTxtTitle.setText(item.getUsername());
        // A null badge hides the icon, and any other value is loaded as a thumbnail and shown. So
        // a recycled row never keeps the previous comment's badge visible.
        if (item.getBadge() == null) {
            holder.imgBadge.setVisibility(View.GONE);
        } else {
            ImageLoader.loadThumbnail(context, item.getBadge(), holder.imgBadge);
            holder.imgBadge.setVisibility(View.VISIBLE);
        }
        // The poll arrives as text. "true" in any case shows the vote hand; any other value, null
        // included, hides it, also on a recycled row.
        if ("true".equalsIgnoreCase(item.getPoll())) {
            holder.imgVote.setImageResource(R.drawable.ic_hand_vote);
            holder.imgVote.setVisibility(View.VISIBLE);
        } else {
            holder.imgVote.setVisibility(View.GONE);
        }
        holder.mTxtContent.setText(item.getFormattedText(context));
        holder.mTxtDate.setText(DateTimeFormatUtils.formatTimeAgo(context, item.getTimestamp()));

        holder.mImgAvatar.setOnClickListener(ForumDetailItemClickListener2.create(this, item));

        ImageLoader.loadThumbnail(context, item.getAvatar(), holder.mImgAvatar);

        // Rows are recycled, so the previous comment's photo views are removed before this
        // comment's images are added. A null image list leaves the container empty.
        holder.mPhotoContainer.removeAllViews();
        if (item.getImages() != null) {
            for (String path : item.getImages()) {
                ViewGroup linear = (ViewGroup) inflater.
                        inflate(R.layout.list_item_forum_comment_image, holder.mPhotoContainer, false);
                // The image row layout must have an ImageView as its first child. Each one gets a
                // listener built for its own path.
                ImageView img = (ImageView) linear.getChildAt(0);
                img.setOnClickListener(ForumDetailTextClickListener.create(this, path));
                ImageLoader.loadImage(context, path, img);
                holder.mPhotoContainer.addView(linear);
            }
        }

        // The surrounding container is shown only when at least one photo was added. A comment
        // with an empty or null image list hides it.
        holder.mContainer.setVisibility(holder.mPhotoContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        holder.mTxtContent.setAutoLinkMask(Linkify.WEB_URLS);
        holder.mTxtContent.setLinkTextColor(context.getResources().getColor(R.color.primary));

        // Setting a movement method makes the TextView focusable again, so focus is switched off
        // after it. A focusable child can take row clicks away from the list.
        holder.mTxtContent.setMovementMethod(LinkMovementMethod.getInstance());
        holder.mTxtContent.setFocusable(false);

        return view;
    }

    private void openProfile(Comment item, View view) {
        ProfileActivity.start(context, item.getUserId());
    }

    private void openImageDetail(String path, View view) {
        ImageDetailAct.start(context, path);
    }

    /** Puts a loaded page of comments in: the first replaces the list, a later one is appended. */
    public void setPosts(List<Comment> posts, Bundle extras) {
        replaceItems(posts, extras);
    }

    /** Shows the comments that came with the thread, in place of the list. */
    public void setComments(List<Comment> comments) {
        replaceItems(comments, null);
    }

    public static void onAvatarClick(ForumDetailListAdapter adapter, Comment item, View view) {
        adapter.openProfile(item, view);
    }

    public static void onPhotoClick(ForumDetailListAdapter adapter, String path, View view) {
        adapter.openImageDetail(path, view);
    }

    /**
     * Keeps one row's views. It is built once per inflated row and found again through the view
     * tag.
     */
    static class ForumCommentViewHolder {
        @Bind(R.id.imgAvatar)
        ImageView mImgAvatar;
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;
        @Bind(R.id.imgBadge)
        ImageView imgBadge;
        @Bind(R.id.imgVote)
        ImageView imgVote;
        @Bind(R.id.txtDate)
        TextView mTxtDate;
        @Bind(R.id.txtContent)
        TextView mTxtContent;
        @Bind(R.id.lyContent)
        LinearLayout mPhotoContainer;
        @Bind(R.id.lyTop)
        View mContainer;

        ForumCommentViewHolder(View view) {
            ButterKnife.bind(this, view);
            // This tag is what getView reads back when a row is recycled.
            view.setTag(this);
            mTxtTitle.setTypeface(FontProvider.getFont(view.getContext()));
            mTxtContent.setFocusable(false);
        }
    }
}
