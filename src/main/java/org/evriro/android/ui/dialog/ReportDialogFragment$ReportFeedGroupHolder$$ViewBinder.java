/*
 * Binds the two text views of one report list row into a holder. The txtAddress id goes into the
 * field named txtSubtitle, and both lookups are required, so the row layout must contain both ids.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ReportDialogFragment$ReportFeedGroupHolder$$ViewBinder<T extends ReportDialogFragment.ReportFeedGroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtSubtitle'");
    target.txtSubtitle = finder.castView(view, R.id.txtAddress, "field 'txtSubtitle'");
  }

  /**
   * Nulls both holder fields, letting go of the row's views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtSubtitle = null;
  }
}
