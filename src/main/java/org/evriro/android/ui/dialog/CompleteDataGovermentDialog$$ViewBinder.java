/*
 * Binds the dialog's view fields to views found by id in a layout, and connects those views to the
 * dialog's handler methods. bind looks up each required view through the Finder, casts it to the
 * field's type and stores it on the target. The date-of-birth field and the submit button get
 * debounced click listeners. Both region spinners get the same kind of item-selected listener,
 * which forwards to the target's onItemSelected and onNothingSelected. unbind clears the same
 * fourteen fields, so the target no longer holds references to the views.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class CompleteDataGovermentDialog$$ViewBinder<T extends CompleteDataGovermentDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call carries a description naming the field and any bound methods;
   * ButterKnife uses it in the exception thrown when the id is absent from the source, so a layout
   * lacking any of these ids fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = (TextView) finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.inpName, "field 'inpName'");
    target.inpName = (EditText) finder.castView(view, R.id.inpName, "field 'inpName'");
    view = finder.findRequiredView(source, R.id.inpJabatan, "field 'inpJabatan'");
    target.inpJabatan = (EditText) finder.castView(view, R.id.inpJabatan, "field 'inpJabatan'");
    view = finder.findRequiredView(source, R.id.inpDinas, "field 'inpDinas'");
    target.inpDinas = (EditText) finder.castView(view, R.id.inpDinas, "field 'inpDinas'");
    view = finder.findRequiredView(source, R.id.inpNoHp, "field 'inpNoHp'");
    target.inpNoHp = (EditText) finder.castView(view, R.id.inpNoHp, "field 'inpNoHp'");
    view = finder.findRequiredView(source, R.id.inpNIP, "field 'inpNIP'");
    target.inpNIP = (EditText) finder.castView(view, R.id.inpNIP, "field 'inpNIP'");
    // The layout id inpPlace feeds the field inpPlaceBirth; the description strings name the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.inpPlace, "field 'inpPlaceBirth'");
    target.inpPlaceBirth = (EditText) finder.castView(view, R.id.inpPlace, "field 'inpPlaceBirth'");
    view = finder.findRequiredView(source, R.id.inpDOB, "field 'inpDOB' and method 'setDOBClick'");
    target.inpDOB = (EditText) finder.castView(view, R.id.inpDOB, "field 'inpDOB'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.setDOBClick();
      }
    });
    // The id imgContent is stored in the field imgAvatar, which onCreateDialog fills with the
    // badge image.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.imgContent, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = (ImageButton) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Debounced for the same reason, so a double tap does not start two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.spnKecamatan, "field 'spnKecamatan', method 'onItemSelected', and method 'onNothingSelected'");
    target.spnKecamatan = (Spinner) finder.castView(view, R.id.spnKecamatan, "field 'spnKecamatan'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // The row id is dropped; the target receives only parent, view and position, and tells the
        // spinners apart by the parent's id.
        target.onItemSelected(parent, itemView, position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
        target.onNothingSelected(parent);
      }
    });
    // Gets the same forwarding listener as spnKecamatan, so both spinners report into the same two
    // target methods.
    view = finder.findRequiredView(source, R.id.spnKelurahan, "field 'spnKelurahan', method 'onItemSelected', and method 'onNothingSelected'");
    target.spnKelurahan = (Spinner) finder.castView(view, R.id.spnKelurahan, "field 'spnKelurahan'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(parent, itemView, position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
        target.onNothingSelected(parent);
      }
    });
    // lyBottom2 is stored as lySpinner, the container the dialog hides when no region spinner
    // applies.
    view = finder.findRequiredView(source, R.id.lyBottom2, "field 'lySpinner'");
    target.lySpinner = (LinearLayout) finder.castView(view, R.id.lyBottom2, "field 'lySpinner'");
  }

  /**
   * Only the field references are cleared; listeners already set on the views stay attached to
   * them.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtCaption = null;
    target.inpName = null;
    target.inpJabatan = null;
    target.inpDinas = null;
    target.inpNoHp = null;
    target.inpNIP = null;
    target.inpPlaceBirth = null;
    target.inpDOB = null;
    target.imgAvatar = null;
    target.btnSubmit = null;
    target.spnKecamatan = null;
    target.spnKelurahan = null;
    target.lySpinner = null;
  }
}
