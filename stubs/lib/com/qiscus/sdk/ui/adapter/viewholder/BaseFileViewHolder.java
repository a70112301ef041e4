package com.qiscus.sdk.ui.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.view.ProgressIndicator;

/**
 * Stand-in for the Qiscus chat SDK's base view holder of file attachments: the file's name and
 * type; the download button opens the file's address in a viewer.
 */
public abstract class BaseFileViewHolder extends BaseMessageViewHolder<QiscusComment> {
    public BaseFileViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    protected abstract TextView getFileNameView(View view);

    protected abstract TextView getFileTypeView(View view);

    protected abstract ProgressIndicator getProgressView(View view);

    protected abstract ImageView getDownloadButtonView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        final Uri uri = comment.getAttachmentUri();
        getFileNameView(itemView).setText(uri == null ? comment.getMessage() : uri.getLastPathSegment());
        String type = comment.getExtension();
        getFileTypeView(itemView).setText(type == null ? "" : type.toUpperCase());
        // The progress view is hidden on every bind, so this stub never shows download progress,
        // unlike the SDK's holder, which shows it while it fetches the file.
        getProgressView(itemView).setVisibility(View.GONE);
        ImageView download = getDownloadButtonView(itemView);
        download.setVisibility(uri == null ? View.GONE : View.VISIBLE);
        download.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri)));
    }
}
