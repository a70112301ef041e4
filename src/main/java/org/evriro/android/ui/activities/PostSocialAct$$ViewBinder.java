/*
 * Fills the place-list screen's view fields from the layout and clears them on unbind; no
 * listeners are attached here.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.PoppyErrorView;

public class PostSocialAct$$ViewBinder<T extends org.evriro.android.ui.activities.PostSocialAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The shadow view is optional. When the layout lacks it, the field becomes null, and
    // setupToolbar then clears the toolbar elevation on newer devices instead.
    view = finder.findOptionalView(source, R.id.shadow, null);
    target.mViewShadowToolbar = view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    // These two views are stored as plain View, so no cast is made.
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.transparentView, "field 'mTransparentView'");
    target.mTransparentView = view;
  }

  /**
   * Every field filled in bind is set back to null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewShadowToolbar = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.mPoppyErrorView = null;
    target.mShadow = null;
    target.mTransparentView = null;
  }
}
