/*
 * Finds each button by id in the source and sets a listener that calls the matching method on the
 * target. Every view is fetched with findRequiredView, so a layout that lacks any of the three ids
 * makes bind throw. unbind has nothing to clear because no view is kept in a field.
 */
package org.evriro.android.features.auth;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * Wires the three buttons of the landing screen to their click methods.
 */
public class LoginAct$$ViewBinder<T extends LoginAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'onLoginClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignUp, "method 'onSignUpClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onSignUpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnFacebook, "method 'onFacebookClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onFacebookClick();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
