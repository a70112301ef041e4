/*
 * Binds GenderFragment's two option containers, their labels and the Next container to views in
 * the inflated layout, and wires each container's click to the matching fragment method. The
 * labels get no listener, so a tap anywhere on an option container selects that option. unbind
 * clears all five references so the fragment holds no views after teardown.
 */
package org.evriro.android.features.signup;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

public class GenderFragment$$ViewBinder<T extends GenderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field and its handler, and findRequiredView puts it in the
    // error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.relativeGenderMale, "field 'relativeGenderMale' and method 'onMaleClick'");
    target.relativeGenderMale = finder.castView(view, R.id.relativeGenderMale, "field 'relativeGenderMale'");
    // Each debounced listener ignores extra taps that arrive in quick succession, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onMaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.relativeGenderFemale, "field 'relativeGenderFemale' and method 'onFemaleClick'");
    target.relativeGenderFemale = finder.castView(view, R.id.relativeGenderFemale, "field 'relativeGenderFemale'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFemaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textMale, "field 'textMale'");
    target.textMale = finder.castView(view, R.id.textMale, "field 'textMale'");
    view = finder.findRequiredView(source, R.id.textFemale, "field 'textFemale'");
    target.textFemale = finder.castView(view, R.id.textFemale, "field 'textFemale'");
    view = finder.findRequiredView(source, R.id.relativeNext, "field 'relativeNext' and method 'onNextClick'");
    target.relativeNext = finder.castView(view, R.id.relativeNext, "field 'relativeNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.relativeGenderMale = null;
    target.relativeGenderFemale = null;
    target.textMale = null;
    target.textFemale = null;
    target.relativeNext = null;
  }
}
