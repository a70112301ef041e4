/*
 * Binds the list, progress bar, empty-state text, title and close button of a
 * HistoryProgressDialogFragment to its fields. A debounced click listener on the close button
 * calls setCloseClick. unbind nulls every field that bind set.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class HistoryProgressDialogFragment$$ViewBinder<T extends HistoryProgressDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the field, if the id is not in source. castView then
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mPbLoad'");
    target.mPbLoad = finder.castView(view, R.id.pbLoad, "field 'mPbLoad'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The view with id btnDone fills the field btnClose and also gets the listener that calls
    // setCloseClick.
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnClose' and method 'setCloseClick'");
    target.btnClose = finder.castView(view, R.id.btnDone, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCloseClick();
      }
    });
  }

  /**
   * Releases each view reference, so the fragment keeps no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mPbLoad = null;
    target.txtNoData = null;
    target.txtTitle = null;
    target.btnClose = null;
  }
}
