/*
 * Binds the activity's toolbar and pager fields to the views with those ids, failing if either
 * view is absent or of the wrong type. On unbind it nulls both fields so the views are not kept
 * past it.
 */
package org.evriro.android.features.invite;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InviteAct$$ViewBinder<T extends org.evriro.android.features.invite.InviteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mPager = null;
  }
}
