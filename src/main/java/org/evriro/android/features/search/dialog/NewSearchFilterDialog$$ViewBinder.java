/*
 * Wires NewSearchFilterDialog to its inflated layout. bind finds the cancel and save buttons, the
 * range spinner and the conversation container by id and stores them in the dialog's fields. It
 * routes the two buttons' clicks to cancel() and save() through debouncing listeners that drop
 * rapid repeat taps. unbind nulls the four fields again.
 */
package org.evriro.android.features.search.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.FontButton;

public class NewSearchFilterDialog$$ViewBinder<T extends NewSearchFilterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // The anonymous listener captures target, so a click always calls the dialog instance that was
    // passed to bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = finder.castView(view, R.id.btnSave, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.spnRange, "field 'spnRange'");
    target.spnRange = finder.castView(view, R.id.spnRange, "field 'spnRange'");
    view = finder.findRequiredView(source, R.id.linConversation, "field 'linConversation'");
    target.linConversation = finder.castView(view, R.id.linConversation, "field 'linConversation'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.btnCancel = null;
    target.btnSave = null;
    target.spnRange = null;
    target.linConversation = null;
  }
}
