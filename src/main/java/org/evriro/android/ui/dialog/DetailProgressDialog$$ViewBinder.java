/*
 * Fills the view fields of a DetailProgressDialog from an inflated layout and wires its close
 * button, then clears those fields again on unbind. bind works through the fields in a fixed
 * pattern: it finds each view by resource id, casts it to the field's type, and stores it on the
 * target. The btnClear view gets a click listener that calls the dialog's onCloseClick. unbind
 * sets each field that bind assigned back to null.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * The type parameter is bounded by DetailProgressDialog, so the same binder serves any subclass of
 * that dialog.
 */
public class DetailProgressDialog$$ViewBinder<T extends DetailProgressDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted field
        // description names the culprit in the error; castView then converts to the declared field
        // type.
        view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
        target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
        view = finder.findRequiredView(source, R.id.imgRibbon, "field 'imgRibbon'");
        target.imgRibbon = finder.castView(view, R.id.imgRibbon, "field 'imgRibbon'");
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
        target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
        view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
        view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
        target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
        // The txtSkip id feeds the field named txtNoPhoto, so the names do not match here.
        view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtNoPhoto'");
        target.txtNoPhoto = finder.castView(view, R.id.txtSkip, "field 'txtNoPhoto'");
        view = finder.findRequiredView(source, R.id.txtRating, "field 'mTxtRating'");
        target.mTxtRating = finder.castView(view, R.id.txtRating, "field 'mTxtRating'");
        view = finder.findRequiredView(source, R.id.ratingBarIndicator, "field 'mRatingBarIndicator'");
        target.mRatingBarIndicator = finder.castView(view, R.id.ratingBarIndicator, "field 'mRatingBarIndicator'");
        view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
        // The fields for lyBottom and lyMiddle are plain View, so they are assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.lyBottom, "field 'mRateContainer'");
        target.mRateContainer = view;
        view = finder.findRequiredView(source, R.id.lyMiddle, "field 'mRateInfoContainer'");
        target.mRateInfoContainer = view;
        view = finder.findRequiredView(source, R.id.btnClear, "method 'onCloseClick'");
        // The debouncing listener drops taps that repeat in quick succession, so a double tap
        // calls onCloseClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onCloseClick();
          }
        });
    }

    /**
     * This clears only the thirteen fields; the listener set on btnClear in bind is left in place.
     */
    @Override public void unbind(T target) {
        target.mProgressBar = null;
        target.imgContent = null;
        target.imgRibbon = null;
        target.txtTitle = null;
        target.txtCaption = null;
        target.txtContent = null;
        target.txtDate = null;
        target.txtNoPhoto = null;
        target.mTxtRating = null;
        target.mRatingBarIndicator = null;
        target.mRatingBar = null;
        target.mRateContainer = null;
        target.mRateInfoContainer = null;
    }
}
