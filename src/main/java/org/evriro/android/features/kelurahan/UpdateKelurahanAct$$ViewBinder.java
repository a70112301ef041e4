/*
 * Binds the update form: the toolbar plus three edit fields. Population comes from the inpFullName
 * id, description from the inpName id, and phone from inpNoTelp. Any missing id fails during bind
 * with the quoted field text, and unbind nulls all four fields.
 */
package org.evriro.android.features.kelurahan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class UpdateKelurahanAct$$ViewBinder<T extends UpdateKelurahanAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The population field depends on the inpFullName id, so renaming or removing that id in the
    // layout breaks this form.
    view = finder.findRequiredView(source, R.id.inpFullName, "field 'inpJumlahPenduduk'");
    target.inpJumlahPenduduk = finder.castView(view, R.id.inpFullName, "field 'inpJumlahPenduduk'");
    view = finder.findRequiredView(source, R.id.inpName, "field 'inpDescription'");
    target.inpDescription = finder.castView(view, R.id.inpName, "field 'inpDescription'");
    view = finder.findRequiredView(source, R.id.inpNoTelp, "field 'inpNoTelp'");
    target.inpNoTelp = finder.castView(view, R.id.inpNoTelp, "field 'inpNoTelp'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.inpJumlahPenduduk = null;
    target.inpDescription = null;
    target.inpNoTelp = null;
  }
}
