/*
 * Connects an EditSaveVideoFragment to its inflated layout. The imgContent view becomes
 * mVideoView, btnCancel clicks call onCancelClick and save_photo clicks call onSaveVideoClick.
 */
package org.evriro.android.features.camera;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class EditSaveVideoFragment$$ViewBinder<T extends org.evriro.android.features.camera.EditSaveVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This layout must hold a VideoView under imgContent, the id the photo binder reads as an
    // ImageView, or the cast fails.
    view = finder.findRequiredView(source, org.evriro.android.R.id.imgContent, "field 'mVideoView'");
    target.mVideoView = (android.widget.VideoView) finder.castView(view, org.evriro.android.R.id.imgContent, "field 'mVideoView'");
    view = finder.findRequiredView(source, org.evriro.android.R.id.btnCancel, "method 'onCancelClick'");
    // Each listener ignores the clicked view and calls the fragment method with no arguments.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, org.evriro.android.R.id.save_photo, "method 'onSaveVideoClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSaveVideoClick();
      }
    });
  }

  /**
   * Only the video view field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
  }
}
