/*
 * Looks up each view the Twitter invite fragment needs by resource id in the given source, casts
 * it to its field's type and stores it on the target. The login button also gets a click handler
 * that calls the fragment's login method. unbind clears the five references again, so any field
 * added to or removed from bind needs the same change there.
 */
package org.evriro.android.features.invite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class InviteTwitterFragment$$ViewBinder<T extends InviteTwitterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so every id used here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
        target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
        view = finder.findRequiredView(source, R.id.btnTwitter, "field 'mBtnTwitter' and method 'onTwiterLoginClick'");
        target.mBtnTwitter = finder.castView(view, R.id.btnTwitter, "field 'mBtnTwitter'");
        // The debouncing listener ignores taps that come in quick succession, so a burst of clicks
        // starts the login flow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onTwiterLoginClick();
            }
        });
        view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
        target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    }

    @Override public void unbind(T target) {
        // Only the field references are cleared here; the click listener set in bind stays
        // attached to the button view.
        target.mSwipeRefreshLayout = null;
        target.mLvContent = null;
        target.mBtnTwitter = null;
        target.mProgressBar = null;
        target.txtNoData = null;
    }
}
