/*
 * Sets and clears the five view fields of a ForumAdsDialog from its inflated layout. bind finds
 * each view by id and, except for the plain View field, casts it to the field's type; unbind sets
 * every field back to null.
 */
package org.evriro.android.features.forum.ads;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumAdsDialog$$ViewBinder<T extends ForumAdsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // mContentView is declared as a plain View, so no castView is needed; findRequiredView fails
    // with the quoted field name when the id is missing from the layout.
    target.mContentView = (View) finder.findRequiredView(source, R.id.lyContent,"field 'mContentView'");
    target.imgAvatar = finder.castView((View) finder.findRequiredView(source, R.id.imgAvatar,"field 'imgAvatar'"),R.id.imgAvatar,"field 'imgAvatar'");
    target.imgContent = finder.castView((View) finder.findRequiredView(source, R.id.imgContent,"field 'imgContent'"),R.id.imgContent,"field 'imgContent'");
    target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle,"field 'txtTitle'"),R.id.txtTitle,"field 'txtTitle'");
    target.txtContent =  finder.castView((View) finder.findRequiredView(source, R.id.txtContent,"field 'txtContent'"),R.id.txtContent,"field 'txtContent'");
  }

  /**
   * Clears every field set in bind so the target keeps no references to the destroyed views.
   */
  @Override
  public void unbind(T target) {
    target.mContentView = null;
    target.imgAvatar = null;
    target.imgContent = null;
    target.txtTitle = null;
    target.txtContent = null;
  }
}
