/*
 * Binds the last tip's image and makes that same view its only button. One lookup serves both the
 * field and the click listener, so a tap anywhere on the image calls the fragment's imgContent
 * method. A missing id fails bind with a message. unbind clears the field, and the listener stays.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class TipsForumPostkAct$TipsPostNowForumPostFragment$$ViewBinder<T extends TipsForumPostkAct.TipsPostNowForumPostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent' and method 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgContent();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
  }
}
