/*
 * Binds the chat pager fragment's views once its layout exists. Each of the pager, tab strip and
 * back icon is looked up as a required view and cast into the target's field, and taps on the back
 * icon go to OnBackClick. unbind clears the same fields so the fragment holds no stale views.
 */
package org.evriro.android.features.chat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class MainObrolanFragment$$ViewBinder<T extends MainObrolanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'OnBackClick'");
    target.imgBack = finder.castView(view, R.id.imgBack, "field 'imgBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // OnBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.OnBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.tabLayout = null;
    target.imgBack = null;
  }
}
