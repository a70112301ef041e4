/*
 * Binds the login screen's toolbar, username and password fields, caption and show-password icon
 * to the activity's fields, and sends touch events on the icon to the activity's onTouch. Each
 * lookup fails during bind, with the quoted field name, if its view is missing or has the wrong
 * type. unbind nulls the five fields.
 */
package org.evriro.android.features.auth;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class LoginQlueAct$$ViewBinder<T extends LoginQlueAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.inpUsername, "field 'mInpUsername'");
    target.mInpUsername = finder.castView(view, R.id.inpUsername, "field 'mInpUsername'");
    view = finder.findRequiredView(source, R.id.inpPassword, "field 'mInpPassword'");
    target.mInpPassword = finder.castView(view, R.id.inpPassword, "field 'mInpPassword'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.imgShowPassword, "field 'mImgShowPassword' and method 'onTouch'");
    target.mImgShowPassword = finder.castView(view, R.id.imgShowPassword, "field 'mImgShowPassword'");
    // The listener captures the final target. Whatever the activity's onTouch returns decides
    // whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mInpUsername = null;
    target.mInpPassword = null;
    target.mTxtCaption = null;
    target.mImgShowPassword = null;
  }
}
