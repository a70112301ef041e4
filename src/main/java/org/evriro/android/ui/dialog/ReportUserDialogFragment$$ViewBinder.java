/*
 * Binds the user-report dialog's list, three text views and close button into the fragment. Only
 * the close button gets a listener here, because the fragment registers itself for list clicks.
 * The progress bar and no-data text from the shared layout are not bound.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ReportUserDialogFragment$$ViewBinder<T extends ReportUserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnClose' and method 'setCloseClick'");
    target.btnClose = finder.castView(view, R.id.btnDone, "field 'btnClose'");
    // Debounced, so rapid repeated taps call setCloseClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.setCloseClick();
        }
      });
  }

  /**
   * Nulls the five fields that bind set, so the fragment no longer holds the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.txtTitle = null;
    target.txtCaption = null;
    target.txtDescription = null;
    target.btnClose = null;
  }
}
