/*
 * Binds a list row's holder to its three child views: the image and two text views. The text
 * fields' names differ from their layout ids; for example, txtKecamatan comes from the
 * txtAddNewPlace id. A missing id fails during bind, and unbind nulls all three fields so the
 * holder stops referencing the row's views.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class NearestKelurahanDialog$KelurahanFeedGroupHolder$$ViewBinder<T extends NearestKelurahanDialog.KelurahanFeedGroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtKelurahan'");
    target.txtKelurahan = finder.castView(view, R.id.txtTitle, "field 'txtKelurahan'");
    view = finder.findRequiredView(source, R.id.txtAddNewPlace, "field 'txtKecamatan'");
    target.txtKecamatan = finder.castView(view, R.id.txtAddNewPlace, "field 'txtKecamatan'");
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
    target.txtKelurahan = null;
    target.txtKecamatan = null;
  }
}
