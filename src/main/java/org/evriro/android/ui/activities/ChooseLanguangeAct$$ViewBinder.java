/*
 * Binds the two language buttons of ChooseLanguangeAct and routes their clicks to the activity's
 * handlers; unbind clears the fields.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ChooseLanguangeAct$$ViewBinder<T extends ChooseLanguangeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view found here is both cast into the field and given the click listener.
    view = finder.findRequiredView(source, R.id.btnID, "field 'btnID' and method 'setBtnIDClicked'");
    target.btnID = finder.castView(view, R.id.btnID, "field 'btnID'");
    // ButterKnife's debouncing listener drops rapid repeat taps before calling setBtnIDClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnIDClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btnEN, "field 'btnEN' and method 'setBtnENClicked'");
    target.btnEN = finder.castView(view, R.id.btnEN, "field 'btnEN'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnENClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnID = null;
    target.btnEN = null;
  }
}
