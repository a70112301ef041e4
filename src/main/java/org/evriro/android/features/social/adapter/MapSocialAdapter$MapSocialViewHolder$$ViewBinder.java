/*
 * Binds the three views of a map-social list row, found by id in the row layout, onto a
 * MapSocialAdapter.MapSocialViewHolder, and clears them again on unbind; the holder's constructor
 * starts the bind through ButterKnife.bind.
 */
package org.evriro.android.features.social.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MapSocialAdapter$MapSocialViewHolder$$ViewBinder<T extends MapSocialAdapter.MapSocialViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field description if the row layout lacks the id,
    // then casts the view to the field's type.
    target.imgContent = finder.castView(
        (View) finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent,
        "field 'imgContent'");
    target.txtTitle = finder.castView(
        (View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.txtAddNewPlace = finder.castView(
        (View) finder.findRequiredView(source, R.id.txtAddNewPlace, "field 'txtAddNewPlace'"), R.id.txtAddNewPlace,
        "field 'txtAddNewPlace'");
  }

  @Override
  public void unbind(T target) {
    target.imgContent = null;
    target.txtTitle = null;
    target.txtAddNewPlace = null;
  }
}
