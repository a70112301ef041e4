/*
 * Connects a StaffDialog to its inflated layout. bind looks up each required view by id and casts
 * it into the dialog's package-private field. It also attaches debounced click handlers that call
 * OnSearchClick and OnCancelClick. unbind sets the same seven view fields back to null so the
 * dialog stops holding the views. StaffDialog.onCreateView starts bind through ButterKnife.bind
 * right after inflating.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class StaffDialog$$ViewBinder<T extends StaffDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    // Renaming a field therefore means changing the description string as well as the assignment.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mPagerSlidingTabStrip'");
    target.mPagerSlidingTabStrip = finder.castView(view, R.id.indicator, "field 'mPagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'OnSearchClick'");
    target.btnSearch = finder.castView(view, R.id.btnSearch, "field 'btnSearch'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap opens the
    // search bar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'inpSearch'");
    target.inpSearch = finder.castView(view, R.id.inpSearch, "field 'inpSearch'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The field lySearch is bound to the lyBottom id. The search bar container is the view with
    // that id, not one named after the field.
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'lySearch'");
    target.lySearch = finder.castView(view, R.id.lyBottom, "field 'lySearch'");
    // btnCancel only gets a click handler and no field keeps it, which is why unbind does not
    // touch it.
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'OnCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnCancelClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mPagerSlidingTabStrip = null;
    target.txtTitle = null;
    target.btnSearch = null;
    target.inpSearch = null;
    target.btnSubmit = null;
    target.lySearch = null;
  }
}
