package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

/** Stand-in for the Qiscus chat SDK's base view holder of text messages: the text in the contents view, in the bubble's text colour. */
public abstract class BaseTextViewHolder extends BaseMessageViewHolder<QiscusComment> {
    public BaseTextViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    protected abstract TextView getContentsView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        TextView contents = getContentsView(itemView);
        contents.setText(comment.getMessage());
        int color = comment.isMyComment() ? rightTextColor : leftTextColor;
        if (color != 0) contents.setTextColor(color);
    }
}
