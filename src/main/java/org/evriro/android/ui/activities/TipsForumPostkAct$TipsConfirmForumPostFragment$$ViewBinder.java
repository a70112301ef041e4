/*
 * Connects the confirm screen's views to its fragment. bind finds imgContent, relativeCancel and
 * relativeNext by id in the inflated view, and a missing id makes bind fail with a message naming
 * the field or method. It stores the image in the fragment and sends each button's clicks to the
 * fragment method of the same name. unbind clears only imgContent, so the listeners stay attached.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class TipsForumPostkAct$TipsConfirmForumPostFragment$$ViewBinder<T extends TipsForumPostkAct.TipsConfirmForumPostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.relativeCancel, "method 'relativeCancel'");
    // The debouncing listener collapses rapid repeated taps into a single call, so Cancel can't
    // restart the tips twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.relativeNext, "method 'relativeNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeNext();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
  }
}
