/*
 * Binds the rating dialog's view: bind looks up the required view with id ratingBar and casts it
 * into mRatingBar, and unbind clears that field again.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class KelurahanGiveRatingDialogFragment$$ViewBinder<T extends KelurahanGiveRatingDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
  }

  @Override public void unbind(T target) {
    target.mRatingBar = null;
  }
}
