/*
 * Attaches the profile screen's toolbar, pager and tab indicator to a UserProfileAct and routes
 * the write-comment button to its onWriteMessageClick. unbind clears the three view fields.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class UserProfileAct$$ViewBinder<T extends UserProfileAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is looked up as required and then cast to its field's type. The quoted text names
    // the field or method in the error raised when the id is absent.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.indicator, "field 'mPagerIndicator'");
    view = finder.findRequiredView(source, R.id.btnWriteComment, "method 'onWriteMessageClick'");
    // Repeat clicks in quick succession are dropped before they reach onWriteMessageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWriteMessageClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mPagerIndicator = null;
  }
}
