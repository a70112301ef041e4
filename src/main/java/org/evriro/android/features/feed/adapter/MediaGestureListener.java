/*
 * Turns touches on a row's media into row actions for one holder and position. A double tap resets
 * the heart to 0.8 scale and 0.6 alpha and animates it to double size and full opacity over 200
 * ms. It then clicks the row's like layout, so it takes the same path as tapping like. A single
 * tap confirmed as not part of a double tap becomes an item click on the adapter's ListView.
 * onDown returns true so the detector keeps receiving the rest of each gesture.
 */
package org.evriro.android.features.feed.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ListView;

import android.support.v4.view.ViewCompat;

class MediaGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FeedDelegateOld.FeedViewHolder holder;
    final int position;
    final FeedDelegateOld delegate;

    MediaGestureListener(final FeedDelegateOld delegate, final FeedDelegateOld.FeedViewHolder holder, final int position) {
        this.delegate = delegate;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        this.holder.imgHeart.setScaleX(0.8f);
        this.holder.imgHeart.setScaleY(0.8f);
        this.holder.imgHeart.setAlpha(0.6f);
        ViewCompat.animate(this.holder.imgHeart).scaleX(2.0f).scaleY(2.0f).alpha(1.0f).setStartDelay(0).setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new HeartAnimationListener(this));
        this.holder.lyLike.performClick();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        // The adapter's list must be a ListView for this cast to succeed.
        final ListView listView = (ListView)this.delegate.getAdapter().getListView();
        // Positions given to performItemClick include header views, so the row index is shifted by
        // their count: position 2 with one header becomes 3.
        listView.performItemClick(this.holder.itemView, this.position + listView.getHeaderViewsCount(), 0L);
        return true;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        return true;
    }
}
