/*
 * Binds ProfileAct's toolbar, pager, sliding indicator, tab row and gem count text to their layout
 * ids, and nulls all five fields on unbind. Every lookup is required.
 */
package org.evriro.android.ui.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ProfileAct$$ViewBinder<T extends org.evriro.android.ui.activities.ProfileAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // The indicator is kept as a plain View, so no cast is needed.
    target.mIndicator = view;
    // The tab row sits under the lyContent id and must be a ViewGroup, because ProfileAct counts
    // its children to size the indicator and to wire up the tab clicks.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mTabIndicator'");
    target.mTabIndicator = finder.castView(view, R.id.lyContent, "field 'mTabIndicator'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'mTxtGem'");
    target.mTxtGem = finder.castView(view, R.id.txtGem, "field 'mTxtGem'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mTabIndicator = null;
    target.mTxtGem = null;
  }
}
