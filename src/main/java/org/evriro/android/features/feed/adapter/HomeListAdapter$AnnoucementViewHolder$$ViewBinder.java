/*
 * Connects an announcement row's views to the fields of HomeListAdapter.AnnoucementViewHolder.
 * bind looks each id up in the source, casts the view to the field's type and assigns it, and
 * unbind clears the same six fields. The quoted text names the field in the failure message when a
 * required view is missing.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HomeListAdapter$AnnoucementViewHolder$$ViewBinder<T extends HomeListAdapter.AnnoucementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    // The imgAvatar field takes the view with id imgLabel, and txtGroupCount below takes
    // txtCaption, so the layout must hold those ids rather than ones matching the field names.
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgLabel, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtGroupCount'");
    target.txtGroupCount = finder.castView(view, R.id.txtCaption, "field 'txtGroupCount'");
  }

  @Override
  public void unbind(T target) {
    target.imgContent = null;
    target.txtTitle = null;
    target.txtUsername = null;
    target.txtTimeStamp = null;
    target.imgAvatar = null;
    target.txtGroupCount = null;
  }
}
