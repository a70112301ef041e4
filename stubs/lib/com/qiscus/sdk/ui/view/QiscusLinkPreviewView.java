package com.qiscus.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the Qiscus chat SDK's link preview. Nothing is fetched: the preview shows the link itself. */
public class QiscusLinkPreviewView extends TextView {
    public QiscusLinkPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        setText(url);
        setVisibility(url == null ? GONE : VISIBLE);
    }
}
