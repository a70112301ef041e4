/*
 * Connects a forum notification row's views to the four fields of
 * HomeListAdapter.ForumNotifViewHolder, looking each id up with findRequiredView, which fails with
 * the quoted field name if absent, and casting it to the field's type; unbind sets those four
 * fields back to null.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HomeListAdapter$ForumNotifViewHolder$$ViewBinder<T extends HomeListAdapter.ForumNotifViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
  }

  /**
   * Clearing mirrors bind exactly, so a field added to bind must also be nulled here.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgAvatar = null;
    target.imgContent = null;
    target.txtDate = null;
  }
}
