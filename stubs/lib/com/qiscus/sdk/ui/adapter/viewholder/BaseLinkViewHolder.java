package com.qiscus.sdk.ui.adapter.viewholder;

import android.util.Patterns;
import android.view.View;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;
import com.qiscus.sdk.ui.view.QiscusLinkPreviewView;

import java.util.regex.Matcher;

/** Stand-in for the Qiscus chat SDK's base view holder of messages with a link: the text, and a preview of its first link. */
public abstract class BaseLinkViewHolder extends BaseTextViewHolder {
    public BaseLinkViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    protected abstract QiscusLinkPreviewView getLinkPreviewView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        super.bindData(comment);
        Matcher link = Patterns.WEB_URL.matcher(comment.getMessage());
        getLinkPreviewView(itemView).load(link.find() ? link.group() : null);
    }
}
