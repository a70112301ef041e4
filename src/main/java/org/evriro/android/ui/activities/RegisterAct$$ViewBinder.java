/*
 * Connects the register screen's layout to the activity's fields. bind looks up each view by id in
 * the source and casts it into the matching field of the target, and unbind sets those same
 * thirteen fields back to null. Each lookup uses findRequiredView, so a missing id stops binding
 * with the quoted field description. Several fields are filled from ids whose names differ from
 * the field names, matching the @Bind annotations on the activity.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RegisterAct$$ViewBinder<T extends org.evriro.android.ui.activities.RegisterAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is paired with a cast to the field's declared type. Each description string names
   * the field being filled, so a failed lookup or cast reports which field was affected.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.inpUsername, "field 'inpUsername'");
    target.inpUsername = finder.castView(view, R.id.inpUsername, "field 'inpUsername'");
    view = finder.findRequiredView(source, R.id.inpPassword, "field 'inpPassword'");
    target.inpPassword = finder.castView(view, R.id.inpPassword, "field 'inpPassword'");
    view = finder.findRequiredView(source, R.id.inpRepeatPassword, "field 'inpRepeatPassword'");
    target.inpRepeatPassword = finder.castView(view, R.id.inpRepeatPassword, "field 'inpRepeatPassword'");
    view = finder.findRequiredView(source, R.id.inpFullName, "field 'inpFullName'");
    target.inpFullName = finder.castView(view, R.id.inpFullName, "field 'inpFullName'");
    view = finder.findRequiredView(source, R.id.inpEmail, "field 'inpEmail'");
    target.inpEmail = finder.castView(view, R.id.inpEmail, "field 'inpEmail'");
    view = finder.findRequiredView(source, R.id.inpDateBirth, "field 'inpDateBirth'");
    target.inpDateBirth = finder.castView(view, R.id.inpDateBirth, "field 'inpDateBirth'");
    // The title fields take differently named ids: txtTitleUsername comes from txtTitle,
    // txtTitlePassword from txtAddress, txtTitleRepeatPassword from txtTimeStamp and txtTitleBOD
    // from txtWidgetTitle. Renaming a layout id therefore means updating both this binder and the
    // annotations.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitleUsername'");
    target.txtTitleUsername = finder.castView(view, R.id.txtTitle, "field 'txtTitleUsername'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtTitlePassword'");
    target.txtTitlePassword = finder.castView(view, R.id.txtAddress, "field 'txtTitlePassword'");
    view = finder.findRequiredView(source, R.id.txtTitleEmail, "field 'txtTitleEmail'");
    target.txtTitleEmail = finder.castView(view, R.id.txtTitleEmail, "field 'txtTitleEmail'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTitleRepeatPassword'");
    target.txtTitleRepeatPassword = finder.castView(view, R.id.txtTimeStamp, "field 'txtTitleRepeatPassword'");
    view = finder.findRequiredView(source, R.id.txtWidgetTitle, "field 'txtTitleBOD'");
    target.txtTitleBOD = finder.castView(view, R.id.txtWidgetTitle, "field 'txtTitleBOD'");
    // spnGender is bound from the spnDate id, so castView must yield a Spinner here.
    view = finder.findRequiredView(source, R.id.spnDate, "field 'spnGender'");
    target.spnGender = finder.castView(view, R.id.spnDate, "field 'spnGender'");
  }

  /**
   * Clears exactly the fields that bind sets, dropping the references to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.inpUsername = null;
    target.inpPassword = null;
    target.inpRepeatPassword = null;
    target.inpFullName = null;
    target.inpEmail = null;
    target.inpDateBirth = null;
    target.txtTitleUsername = null;
    target.txtTitlePassword = null;
    target.txtTitleEmail = null;
    target.txtTitleRepeatPassword = null;
    target.txtTitleBOD = null;
    target.spnGender = null;
  }
}
