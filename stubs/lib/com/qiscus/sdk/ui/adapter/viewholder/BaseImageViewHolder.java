package com.qiscus.sdk.ui.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.view.ProgressIndicator;

/**
 * Stand-in for the Qiscus chat SDK's base view holder of image attachments: the picture in the
 * thumbnail, its caption when it has one; the download button opens the picture in a viewer.
 */
public abstract class BaseImageViewHolder extends BaseMessageViewHolder<QiscusComment> {
    public BaseImageViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    protected abstract ImageView getThumbnailView(View view);

    protected abstract TextView getCaptionView(View view);

    protected abstract ImageView getFrameView(View view);

    protected abstract ProgressIndicator getProgressView(View view);

    protected abstract ImageView getDownloadButtonView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        final Uri uri = comment.getAttachmentUri();
        Glide.with(itemView.getContext()).load(uri).into(getThumbnailView(itemView));
        TextView caption = getCaptionView(itemView);
        caption.setText(comment.getCaption());
        caption.setVisibility(comment.hasCaption() ? View.VISIBLE : View.GONE);
        int bubbleColor = comment.isMyComment() ? rightBubbleColor : leftBubbleColor;
        if (bubbleColor != 0) getFrameView(itemView).setColorFilter(bubbleColor);
        // The progress view is hidden on every bind, so this stub never shows download progress,
        // unlike the SDK's holder, which shows it while it fetches the picture.
        getProgressView(itemView).setVisibility(View.GONE);
        ImageView download = getDownloadButtonView(itemView);
        download.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        download.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri)));
    }
}
