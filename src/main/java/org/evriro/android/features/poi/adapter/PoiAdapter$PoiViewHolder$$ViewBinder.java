/*
 * Fills the four view fields of a PoiAdapter.PoiViewHolder from an inflated list item and sets
 * them to null on unbind. Every lookup is required, so a layout missing any of the four ids fails
 * at bind time.
 */
package org.evriro.android.features.poi.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PoiAdapter$PoiViewHolder$$ViewBinder<T extends PoiAdapter.PoiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    target.imgLoadingGif = finder.castView(view, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // indicator is declared as a plain View, so no cast is needed.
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
