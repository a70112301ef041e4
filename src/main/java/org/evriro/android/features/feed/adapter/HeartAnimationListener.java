/*
 * Continues the heart animation that MediaGestureListener starts on a double tap. When that first
 * animation begins, the holder's heart image becomes visible. When it ends, a second animation
 * waits 500 ms and then, over 100 ms, fades the heart to 0.4 alpha while scaling it to 1.9, with a
 * HideHeartListener for the same holder as its end listener. delegateHideHeart gives outside code
 * the step that sets the heart to GONE.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import unnamed.HideHeartListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;

public class HeartAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    final MediaGestureListener gestureListener;

    HeartAnimationListener(final MediaGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onAnimationEnd(final View view) {
        ViewCompat.animate(this.gestureListener.holder.imgHeart).setListener((ViewPropertyAnimatorListener) null).alpha(0.4f).scaleY(1.9f).scaleX(1.9f).setStartDelay(500).setDuration(100).setListener(HideHeartListener.create(this.gestureListener.holder));
    }

    private static void hideHeart(final FeedDelegateOld.FeedViewHolder holder) {
        holder.imgHeart.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(final View view) {
        this.gestureListener.holder.imgHeart.setVisibility(View.VISIBLE);
    }

    public static void delegateHideHeart(final FeedDelegateOld.FeedViewHolder holder) {
        hideHeart(holder);
    }
}
