/*
 * Wires LurahDialog's list, loading spinner and error view to views in the inflated layout. bind
 * looks up each id in the source view and casts it into the matching field, and unbind sets the
 * three fields back to null.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.ErrorView;

public class LurahDialog$$ViewBinder<T extends LurahDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted field description when an id is absent, so a layout
   * missing any of these views stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = (ListView) finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = (ErrorView) finder.castView(view, R.id.errorView, "field 'mErrorView'");
  }

  @Override public void unbind(T target) {
    target.mLvContent = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
