package org.evriro.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.Comment;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;

/**
 * Comments of a report or forum thread, oldest at the top: avatar, name, text with mentions,
 * hashtags and emoticons, and time. A later page of older comments goes above the ones shown.
 */
public class CommentAdapter extends BaseListAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    /** Page 0 ("BaseListAdapter.Page" in metadata) replaces the comments, a later page is put on top. */
    public void appendPage(List<Comment> comments, Bundle metadata) {
        if (metadata != null && metadata.getInt("BaseListAdapter.Page") != 0) {
            getItems().addAll(0, comments);
            notifyDataSetChanged();
        } else {
            replaceItems(comments, metadata);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.list_item_comment, parent, false);
        Comment comment = getItem(position);
        ImageLoader.loadThumbnail(context, comment.getAvatar(), (ImageView) ButterKnife.findById(view, R.id.imgAvatar));
        ((TextView) ButterKnife.findById(view, R.id.txtName)).setText(comment.getUsername());
        TextView content = ButterKnife.findById(view, R.id.txtContent);
        content.setText(comment.getFormattedText(context));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setFocusable(false);
        ((TextView) ButterKnife.findById(view, R.id.txtDate)).setText(
                DateTimeFormatUtils.formatTimeAgo(context, comment.getTimestamp()));
        ImageView badge = ButterKnife.findById(view, R.id.imgBadge);
        badge.setVisibility(comment.getBadge() == null ? View.GONE : View.VISIBLE);
        if (comment.getBadge() != null) {
            ImageLoader.loadThumbnail(context, comment.getBadge(), badge);
        }
        ButterKnife.findById(view, R.id.imgVote).setVisibility(View.GONE);
        return view;
    }
}
