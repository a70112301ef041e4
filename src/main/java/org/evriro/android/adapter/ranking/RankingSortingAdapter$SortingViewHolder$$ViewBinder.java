/*
 * Binds the sorting row holder's single title TextView by id and clears it on unbind. The lookup
 * is required, so a missing txtTitle id fails with the field name.
 */
package org.evriro.android.adapter.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingSortingAdapter$SortingViewHolder$$ViewBinder<T extends RankingSortingAdapter.SortingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
  }
}
