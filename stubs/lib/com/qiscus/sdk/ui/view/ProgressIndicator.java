package com.qiscus.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the Qiscus chat SDK's attachment progress view: a plain progress bar. */
public class ProgressIndicator extends ProgressBar {
    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
