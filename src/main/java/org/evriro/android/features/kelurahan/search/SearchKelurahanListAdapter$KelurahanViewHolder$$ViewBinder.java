/*
 * Fills KelurahanViewHolder's title text and selection image from a row view by id, failing if
 * either view is missing, and clears both fields again in unbind.
 */
package org.evriro.android.features.kelurahan.search;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.evriro.android.R;

public class SearchKelurahanListAdapter$KelurahanViewHolder$$ViewBinder<T extends SearchKelurahanListAdapter.KelurahanViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The selection image is found under the imgContent id, not under a name matching the field.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.imgContent, "field 'imgSelected'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgSelected = null;
  }
}
