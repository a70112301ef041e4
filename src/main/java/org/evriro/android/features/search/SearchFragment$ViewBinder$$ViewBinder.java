/*
 * Fills the title, image and caption fields of one SearchFragment.ViewBinder row from that row's
 * view, and clears them again on unbind. Each lookup throws if its id is missing, so every layout
 * handed to ViewBinder must contain all three views.
 */
package org.evriro.android.features.search;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchFragment$ViewBinder$$ViewBinder<T extends org.evriro.android.features.search.SearchFragment.ViewBinder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgContent = null;
    target.txtCaption = null;
  }
}
