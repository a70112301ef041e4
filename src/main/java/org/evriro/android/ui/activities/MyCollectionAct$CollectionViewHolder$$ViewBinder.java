/*
 * Fills the four views of one collection row into a CollectionViewHolder and clears them again. It
 * is run from the holder's constructor with the inflated row as source, so every id must exist in
 * the row layout or findRequiredView fails. Each view is cast to its field's type; unbind drops
 * the same four references.
 */
package org.evriro.android.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MyCollectionAct$CollectionViewHolder$$ViewBinder<T extends org.evriro.android.ui.activities.MyCollectionAct.CollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgIndicator, "field 'imgIndicator'");
    target.imgIndicator = finder.castView(view, R.id.imgIndicator, "field 'imgIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.txtDate = null;
    target.txtTitle = null;
    target.imgContent = null;
    target.imgIndicator = null;
  }
}
