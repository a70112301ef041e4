/*
 * Butter Knife's generated binder for SocialImageChooserAct: bind finds each required view in the
 * source, casts it into the target's field, and attaches click listeners that call openCamera,
 * onBackClick and onSubmitClick. findRequiredView fails with the given description if the layout
 * lacks an id, so the layout and the annotations must stay in step. unbind clears only the four
 * fields; the click listeners stay on their views.
 */
package org.evriro.android.features.social;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class SocialImageChooserAct$$ViewBinder<T extends org.evriro.android.features.social.SocialImageChooserAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.inpDescription, "field 'mInpDescription'");
    target.mInpDescription = finder.castView(view, R.id.inpDescription, "field 'mInpDescription'");
    view = finder.findRequiredView(source, R.id.btnCamera, "method 'openCamera'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openCamera();
      }
    });
    view = finder.findRequiredView(source, R.id.imgBack, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Nulling the fields lets the views be released with the layout; a bound method must not read
   * these fields after unbind.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtCaption = null;
    target.mImgContent = null;
    target.mInpDescription = null;
  }
}
