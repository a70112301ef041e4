/*
 * Wires SearchFilterDialog to its layout. bind stores the filter spinner, the sub-filter row and
 * the sub-filter spinner in the dialog's fields. It attaches debouncing click listeners that call
 * applyFilter() for the apply button and cancel() for the cancel button. The two buttons are
 * looked up only to attach those listeners and get no fields of their own.
 */
package org.evriro.android.features.search.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class SearchFilterDialog$$ViewBinder<T extends SearchFilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spnFilter, "field 'spnFilter'");
    target.spnFilter = finder.castView(view, R.id.spnFilter, "field 'spnFilter'");
    view = finder.findRequiredView(source, R.id.lySubFilter, "field 'lySubFilter'");
    target.lySubFilter = finder.castView(view, R.id.lySubFilter, "field 'lySubFilter'");
    view = finder.findRequiredView(source, R.id.spnSubFilter, "field 'spnSubFilter'");
    target.spnSubFilter = finder.castView(view, R.id.spnSubFilter, "field 'spnSubFilter'");
    view = finder.findRequiredView(source, R.id.btnApply, "method 'applyFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.applyFilter();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Only the three view fields are nulled; the button listeners stay attached and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.spnFilter = null;
    target.lySubFilter = null;
    target.spnSubFilter = null;
  }
}
