/*
 * Connects HomeFragment's three bound fields to its inflated layout. bind looks up pager,
 * indicator and shadowBottom by id, and findRequiredView fails if any id is missing. It casts the
 * first two to their field types. unbind nulls the same three fields, so the fragment keeps no
 * views afterward.
 */
package org.evriro.android.features.feed;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.IconPageIndicator;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.shadowBottom, "field 'shadowBottom'");
    target.shadowBottom = view;
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.shadowBottom = null;
  }
}
