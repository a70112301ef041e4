/*
 * Connects a StaffLurahDialog to its list layout. bind finds the list, the loading spinner and the
 * error view by id and stores them in the fragment's fields. unbind sets those three fields back
 * to null. StaffLurahDialog.onCreateView starts bind before addFooter uses mLvContent.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class StaffLurahDialog$$ViewBinder<T extends StaffLurahDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
  }

  @Override public void unbind(T target) {
    target.mLvContent = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
