/*
 * Binds the Google+ page's five views by id and wires two handlers. Clicks on the login button go
 * to onButtonPlusClick, and item clicks on the list go to onPlusFriendItemClick with the position
 * only. Each lookup fails if its view is absent or of the wrong type. Unbind nulls all five fields
 * but leaves both listeners on their views.
 */
package org.evriro.android.features.invite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class InvitePlusFragment$$ViewBinder<T extends org.evriro.android.features.invite.InvitePlusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btnPlusLogin, "field 'mBtnPlusLogin' and method 'onButtonPlusClick'");
    target.mBtnPlusLogin = finder.castView(view, R.id.btnPlusLogin, "field 'mBtnPlusLogin'");
    // The debouncing listener drops clicks that follow the first one before the main thread
    // re-enables it, so a rapid double tap calls onButtonPlusClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButtonPlusClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent' and method 'onPlusFriendItemClick'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Positions count from the list's first row. The footer the fragment adds is not
          // selectable, so it raises no click.
          target.onPlusFriendItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mBtnPlusLogin = null;
    target.mLvContent = null;
    target.mProgressBar = null;
    target.txtNoData = null;
  }
}
