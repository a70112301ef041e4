package com.qiscus.sdk.ui.adapter;

import android.view.View;

/** Stand-in for the Qiscus chat SDK's item click listener of the message list: told which row was tapped. */
public interface MessageListener {
    void onItemClick(View view, int position);
}
