/*
 * Wires UpdateProfileAct to its layout. bind looks up each required view in the source by resource
 * id and casts it into the matching activity field. It also attaches listeners that forward
 * birth-date and cover-image clicks, birth-date focus changes and spinner selections to activity
 * methods. unbind clears the same fields, so it pairs with an earlier bind. Every lookup is
 * required, so a layout lacking any of these ids fails during bind instead of leaving a null
 * field.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class UpdateProfileAct$$ViewBinder<T extends UpdateProfileAct> implements ButterKnife.ViewBinder<T> {

  /**
   * One local view is reused for each lookup; where a view also gets listeners they are attached
   * right after its cast and before view is reassigned, so each listener lands on the view it
   * belongs to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field so that error
    // points at it.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.inpUsername, "field 'inpName'");
    target.inpName = finder.castView(view, R.id.inpUsername, "field 'inpName'");
    view = finder.findRequiredView(source, R.id.inpFullName, "field 'inpFullName'");
    target.inpFullName = finder.castView(view, R.id.inpFullName, "field 'inpFullName'");
    view = finder.findRequiredView(source, R.id.inpEmail, "field 'inpEmail'");
    target.inpEmail = finder.castView(view, R.id.inpEmail, "field 'inpEmail'");
    // The description names the field and both methods because this one view carries all three
    // bindings.
    view = finder.findRequiredView(source, R.id.inpDateBirth, "field 'inpDateBirth', method 'onBirthDateClick', and method 'onBirthDateFocusChange'");
    target.inpDateBirth = finder.castView(view, R.id.inpDateBirth, "field 'inpDateBirth'");
    // The debouncing listener drops a click that follows too closely on another, so a double tap
    // opens the date picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBirthDateClick();
      }
    });
    // p1 is hasFocus, passed through so the activity can react only when the field gains focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onBirthDateFocusChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.inpPhone, "field 'inpPhone'");
    target.inpPhone = finder.castView(view, R.id.inpPhone, "field 'inpPhone'");
    view = finder.findRequiredView(source, R.id.inpBio, "field 'inpBio'");
    target.inpBio = finder.castView(view, R.id.inpBio, "field 'inpBio'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitleUsername'");
    target.txtTitleUsername = finder.castView(view, R.id.txtTitle, "field 'txtTitleUsername'");
    // Field name and id differ here and in the lookups after it; each pair mirrors the @Bind on
    // the activity field and must change with it.
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtTitlePassword'");
    target.txtTitlePassword = finder.castView(view, R.id.txtAddress, "field 'txtTitlePassword'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTitleRepeatPassword'");
    target.txtTitleRepeatPassword = finder.castView(view, R.id.txtTimeStamp, "field 'txtTitleRepeatPassword'");
    view = finder.findRequiredView(source, R.id.txtTitleTop, "field 'txtTitlePhone'");
    target.txtTitlePhone = finder.castView(view, R.id.txtTitleTop, "field 'txtTitlePhone'");
    view = finder.findRequiredView(source, R.id.txtWidgetTitle, "field 'txtTitleBOD'");
    target.txtTitleBOD = finder.castView(view, R.id.txtWidgetTitle, "field 'txtTitleBOD'");
    view = finder.findRequiredView(source, R.id.txtTitleEmail, "field 'txtTitleEmail'");
    target.txtTitleEmail = finder.castView(view, R.id.txtTitleEmail, "field 'txtTitleEmail'");
    // Only the position p2 is forwarded; onNothingSelected is empty, so the activity keeps
    // whatever gender it last stored.
    view = finder.findRequiredView(source, R.id.spnDate, "field 'spnGender' and method 'onGenderSelected'");
    target.spnGender = finder.castView(view, R.id.spnDate, "field 'spnGender'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGenderSelected(p2);
      }

      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent' and method 'onChangeCoverClick'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeCoverClick();
      }
    });
  }

  /**
   * Nulls each field set by bind so the activity no longer holds the views; the listeners attached
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.inpName = null;
    target.inpFullName = null;
    target.inpEmail = null;
    target.inpDateBirth = null;
    target.inpPhone = null;
    target.inpBio = null;
    target.txtTitleUsername = null;
    target.txtTitlePassword = null;
    target.txtTitleRepeatPassword = null;
    target.txtTitlePhone = null;
    target.txtTitleBOD = null;
    target.txtTitleEmail = null;
    target.spnGender = null;
    target.imgContent = null;
  }
}
