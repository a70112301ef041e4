/*
 * bind fills the four views of a ForumTopicAdapter.ForumTopicViewHolder from a topic row. Each is
 * looked up with findRequiredView and cast to its field type, failing with the quoted field name
 * when an id is missing. unbind nulls the same four fields.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumTopicAdapter$ForumTopicViewHolder$$ViewBinder<T extends ForumTopicAdapter.ForumTopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
  }

  /**
   * After this the holder's fields are null and must not be read until they are bound again.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtContent = null;
    target.txtCaption = null;
    target.imgContent = null;
  }
}
