/*
 * Stores the required toolbar view in mToolbar and hooks the btnRight and btnFilter views to
 * onBtnRight and onBtnFilter through debounced click listeners, which ignore rapid repeat taps.
 * Each of these views must exist in the layout. unbind clears only mToolbar.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class MapsAct$$ViewBinder<T extends MapsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btnRight, "method 'onBtnRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // The clicked view is not passed on because the target methods take no arguments.
          target.onBtnRight();
        }
      });
    view = finder.findRequiredView(source, R.id.btnFilter, "method 'onBtnFilter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBtnFilter();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
