/*
 * Binds the view with id toolbar into ProfileDetailActivity.mToolbar when bind runs. Unbind sets
 * that field back to null so the activity stops holding the view.
 */
package org.evriro.android.features.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.evriro.android.R;

public class ProfileDetailActivity$$ViewBinder<T extends ProfileDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no R.id.toolbar, and the quoted field name is used
    // in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
