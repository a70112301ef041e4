/*
 * Connects InfoDialog's wvAbout field to the WebView with id wvAbout in the inflated layout, and
 * clears it again on unbind.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InfoDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.InfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source, and the quoted description
    // appears in that error.
    view = finder.findRequiredView(source, R.id.wvAbout, "field 'wvAbout'");
    target.wvAbout = finder.castView(view, R.id.wvAbout, "field 'wvAbout'");
  }

  @Override public void unbind(T target) {
    target.wvAbout = null;
  }
}
