/*
 * Wires the report dialog's views into the fragment's fields and routes taps on list rows and on
 * the close button to the fragment's handlers. unbind clears the same seven fields. Every lookup
 * is required, so bind needs a view tree that has every listed id and fails with the quoted
 * description when one is missing.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ReportDialogFragment$$ViewBinder<T extends ReportDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up once, cast to the field's type and stored. Only lvContent and btnDone
   * also get listeners, so the other five views are plain references.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Passes the tapped row view, its position and its row id to the fragment, and drops the
          // parent AdapterView.
          target.onItemClick(itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnClose' and method 'setCloseClick'");
    target.btnClose = finder.castView(view, R.id.btnDone, "field 'btnClose'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap calls setCloseClick only once.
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
   * Nulls each bound field so the fragment stops holding the old view tree. The listeners stay
   * attached to those views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.txtNoData = null;
    target.txtTitle = null;
    target.txtCaption = null;
    target.txtDescription = null;
    target.btnClose = null;
  }
}
