/*
 * Connects an EditSavePhotoFragment to its inflated layout. The imgContent view becomes imgPhoto,
 * btnCancel clicks call onCancelClick and save_photo clicks call onSavePhotoClick.
 */
package org.evriro.android.features.camera;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class EditSavePhotoFragment$$ViewBinder<T extends org.evriro.android.features.camera.EditSavePhotoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no imgContent view, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, org.evriro.android.R.id.imgContent, "field 'imgPhoto'");
    target.imgPhoto = (android.widget.ImageView) finder.castView(view, org.evriro.android.R.id.imgContent, "field 'imgPhoto'");
    view = finder.findRequiredView(source, org.evriro.android.R.id.btnCancel, "method 'onCancelClick'");
    // The debouncing listener drops clicks that follow too closely on one another, then calls the
    // fragment method without the clicked view.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onCancelClick();
      }
    });
    view = finder.findRequiredView(source, org.evriro.android.R.id.save_photo, "method 'onSavePhotoClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSavePhotoClick();
      }
    });
  }

  /**
   * Only the field is cleared; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.imgPhoto = null;
  }
}
