package com.qiscus.sdk.ui.adapter;

import android.view.View;

/** Stand-in for the Qiscus chat SDK's long item click listener of the message list: a long press selects a row. */
public interface MessageSelectionListener {
    void onLongItemClick(View view, int position);
}
