package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.adapter.ReplyPreviewBinder;

/**
 * Stand-in for the Qiscus chat SDK's base view holder of replies: the reply's text, and above it
 * the quoted message, which the previewBinder is told of when tapped. The stand-in's comments
 * carry no quoted message, so the quote block stays hidden.
 */
public abstract class BaseReplyViewHolder extends BaseTextViewHolder {
    private final ReplyPreviewBinder previewBinder;

    public BaseReplyViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener,
            ReplyPreviewBinder previewBinder) {
        super(itemView, messageListener, messageSelectionListener);
        this.previewBinder = previewBinder;
    }

    protected abstract ViewGroup getOriginMessageView(View view);

    protected abstract TextView getOriginSenderView(View view);

    protected abstract TextView getOriginContentView(View view);

    protected abstract View getBarView(View view);

    protected abstract ImageView getIconView(View view);

    protected abstract ImageView getOriginImageView(View view);

    @Override
    protected void bindData(final QiscusComment comment) {
        super.bindData(comment);
        ViewGroup origin = getOriginMessageView(itemView);
        origin.setVisibility(comment.getType() == QiscusComment.Type.REPLY ? View.VISIBLE : View.GONE);
        origin.setOnClickListener(v -> previewBinder.onReplyItemClick(comment));
    }
}
