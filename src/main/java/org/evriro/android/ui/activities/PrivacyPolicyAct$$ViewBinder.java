/*
 * Binds PrivacyPolicyAct's toolbar, web view and progress bar to the views with the matching ids
 * in the given source, and nulls the same three fields on unbind. Every lookup is required, so
 * binding fails if any of the three ids is missing from the layout.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PrivacyPolicyAct$$ViewBinder<T extends org.evriro.android.ui.activities.PrivacyPolicyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The web view is looked up under the lyContent id, so the layout must give that id to a
    // WebView or the cast on the next line fails.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.lyContent, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mWebView = null;
    target.mProgressBar = null;
  }
}
