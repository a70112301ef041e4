/*
 * Fills the four fields of PostingAdapter's grid cell holder from a cell view. imgContent,
 * imgLoadingGif and indicatorStatus are cast to ImageView, while indicator stays a plain View.
 * Every lookup is required, so a layout missing any id fails at bind time; unbind nulls all four
 * fields.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostingAdapter$ImageUserViewHolder$$ViewBinder<T extends PostingAdapter.ImageUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    target.imgLoadingGif = finder.castView(view, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = view;
    view = finder.findRequiredView(source, R.id.indicatorStatus, "field 'indicatorStatus'");
    target.indicatorStatus = finder.castView(view, R.id.indicatorStatus, "field 'indicatorStatus'");
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
    target.imgLoadingGif = null;
    target.indicator = null;
    target.indicatorStatus = null;
  }
}
