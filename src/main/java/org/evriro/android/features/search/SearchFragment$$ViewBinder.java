/*
 * Wires the views of SearchFragment's inflated layout into its fields, hooks its clear button to
 * onClearClick, and later drops those references. bind must run before the fragment touches any of
 * these fields. unbind releases them so the fragment no longer holds on to a discarded view tree.
 */
package org.evriro.android.features.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$$ViewBinder<T extends org.evriro.android.features.search.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if the id is absent from source. Each castView throws if the
    // view is not of the field's type. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lyContainer, "field 'container'");
    target.container = finder.castView(view, R.id.lyContainer, "field 'container'");
    view = finder.findRequiredView(source, R.id.imageClose, "field 'imageClose'");
    target.imageClose = finder.castView(view, R.id.imageClose, "field 'imageClose'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'inpSearch'");
    target.inpSearch = finder.castView(view, R.id.inpSearch, "field 'inpSearch'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // btnClear is required but is not kept in a field. Only its click is wired, through Butter
    // Knife's debouncing listener, which ignores repeat taps that arrive too quickly.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onClearClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClearClick();
      }
    });
    // The list looks up imgContent and txtTitle again, so its entries are the same view objects as
    // the two single fields.
    target.placeHolderView = ButterKnife.Finder.listOf(finder.<View>findRequiredView(source, R.id.imgContent, "field 'placeHolderView'"), finder.<View>findRequiredView(source, R.id.txtTitle, "field 'placeHolderView'"));
  }

  @Override public void unbind(T target) {
    // Nulls every field that bind assigned. The listener set on btnClear stays on that view.
    target.scrollView = null;
    target.container = null;
    target.imageClose = null;
    target.swipeRefreshLayout = null;
    target.inpSearch = null;
    target.imgContent = null;
    target.txtTitle = null;
    target.placeHolderView = null;
  }
}
