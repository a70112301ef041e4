/*
 * Binds the toolbar, pager, progress bar and leave row of the community screen to its fields. It
 * wires a click on the leave row to onButtonJoinClick.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class KelurahanAct$$ViewBinder<T extends KelurahanAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    // The leave row is bound as a field and also drives a method, so the same found view both
    // fills the field and gets the listener.
    view = finder.findRequiredView(source, R.id.relativeLeave, "field 'relativeLeave' and method 'onButtonJoinClick'");
    target.relativeLeave = finder.castView(view, R.id.relativeLeave, "field 'relativeLeave'");
    // The debouncing listener drops a second click that follows the first too quickly, so the
    // confirm dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonJoinClick();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    // Only the field references are cleared. The click listener stays on the view.
    target.mToolbar = null;
    target.mPager = null;
    target.mProgressBar = null;
    target.relativeLeave = null;
  }
}
