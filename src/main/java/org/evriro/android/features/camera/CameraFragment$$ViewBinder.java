/*
 * Wires a CameraFragment to its layout. Each required view is found in the source and stored in
 * the fragment's field where one exists. The view then gets listeners that call the fragment's
 * handlers. The text given to findRequiredView describes the field and methods for the failure
 * raised when a view is missing. unbind nulls the seven view fields but leaves the listeners
 * attached to the views.
 */
package org.evriro.android.features.camera;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class CameraFragment$$ViewBinder<T extends CameraFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flash, "field 'mFlash' and method 'onFlashClick'");
    target.mFlash = finder.castView(view, R.id.flash, "field 'mFlash'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // being handled, so a quick double tap does not toggle the flash twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onFlashClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cover_bottom_view, "field 'mBottomView'");
    target.mBottomView = finder.castView(view, R.id.cover_bottom_view, "field 'mBottomView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // The field's type is plain View, so no cast is needed.
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.camera_preview_view, "field 'mPreviewView'");
    target.mPreviewView = finder.castView(view, R.id.camera_preview_view, "field 'mPreviewView'");
    view = finder.findRequiredView(source, R.id.drawingView, "field 'mDrawingView'");
    target.mDrawingView = finder.castView(view, R.id.drawingView, "field 'mDrawingView'");
    view = finder.findRequiredView(source, R.id.btnGallery, "field 'mBtnGallery' and method 'onPostGalleryClick'");
    target.mBtnGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onPostGalleryClick();
      }
    });
    // The capture button carries three listeners: a debounced click takes a photo, a long click
    // starts a video, and touch stops recording on release. The return values of the long-click
    // and touch handlers decide whether the click still fires.
    view = finder.findRequiredView(source, R.id.capture_image_button, "field 'mCaptureButton', method 'onCaptureImageClick', method 'onCaptureVideoClick', and method 'onCaptureButtonTouch'");
    target.mCaptureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCaptureImageClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        return target.onCaptureVideoClick();
      }
    });
    // Returning true from onTouch consumes the event, so the view's own click handling does not
    // also see that release.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return target.onCaptureButtonTouch(event);
      }
    });
    // The change-camera, sapa and swasta buttons bind only methods and have no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.change_camera, "method 'onChangeCameraClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onChangeCameraClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sapa, "method 'onSapa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSapa();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_swasta, "method 'onSwasta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSwasta();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind still reference the target through the
   * views.
   */
  @Override public void unbind(T target) {
    target.mFlash = null;
    target.mBottomView = null;
    target.mIndicator = null;
    target.mPreviewView = null;
    target.mDrawingView = null;
    target.mBtnGallery = null;
    target.mCaptureButton = null;
  }
}
