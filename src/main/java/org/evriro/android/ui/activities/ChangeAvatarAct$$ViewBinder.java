/*
 * Binds the four views of ChangeAvatarAct by resource id onto its fields and clears them again on
 * unbind.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ChangeAvatarAct$$ViewBinder<T extends ChangeAvatarAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'pbLoad'");
    target.pbLoad = finder.castView(view, R.id.pbLoad, "field 'pbLoad'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.indicator, "field 'mPagerIndicator'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views.
    target.mToolbar = null;
    target.mViewPager = null;
    target.pbLoad = null;
    target.mPagerIndicator = null;
  }
}
