/*
 * Wires the third tip's views to its fragment. bind stores the tip image and the countdown image
 * found by id, and sends close taps to imgCloseBlue. A missing id stops bind with a message naming
 * the field or method. unbind nulls the two image fields and keeps the listener attached.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class TipsForumPostkAct$TipsViewPhotoForumPostFragment$$ViewBinder<T extends TipsForumPostkAct.TipsViewPhotoForumPostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgGif, "field 'mImageGif'");
    target.mImageGif = finder.castView(view, R.id.imgGif, "field 'mImageGif'");
    view = finder.findRequiredView(source, R.id.imgCloseBlue, "method 'imgCloseBlue'");
    // Debouncing keeps a quick double tap from calling imgCloseBlue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imgCloseBlue();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
    target.mImageGif = null;
  }
}
