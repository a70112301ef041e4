/*
 * Connects a UsernameFragment to its inflated layout. bind looks up the username field and the
 * next button by id and stores them in the fragment's fields. It also sends button taps to
 * onNextClick, and unbind sets both fields back to null.
 */
package org.evriro.android.features.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class UsernameFragment$$ViewBinder<T extends org.evriro.android.features.signup.UsernameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editUsername, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.editUsername, "field 'editUsername'");
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.relativeNext, "field 'relativeNext' and method 'onNextClick'");
    target.relativeNext = finder.castView(view, R.id.relativeNext, "field 'relativeNext'");
    // DebouncingOnClickListener drops a second tap that comes in too quickly, so one quick double
    // tap cannot submit the step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onNextClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.editUsername = null;
    target.relativeNext = null;
  }
}
