/*
 * Connects EmailFragment's email field and Next container to views in the inflated layout, sends
 * Next clicks to onNextClick, and clears both references in unbind.
 */
package org.evriro.android.features.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class EmailFragment$$ViewBinder<T extends EmailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, and its message names the field.
    view = finder.findRequiredView(source, R.id.editEmail, "field 'editEmail'");
    target.editEmail = finder.castView(view, R.id.editEmail, "field 'editEmail'");
    view = finder.findRequiredView(source, R.id.relativeNext, "field 'relativeNext' and method 'onNextClick'");
    target.relativeNext = finder.castView(view, R.id.relativeNext, "field 'relativeNext'");
    // The debouncing listener stops a fast double tap from submitting twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editEmail = null;
    target.relativeNext = null;
  }
}
