/*
 * Binds RateDialog's inflated layout to its code: it looks up the rating bar and stores it in the
 * target's field. It also attaches debounced click listeners that forward the three buttons to
 * onNotInterest, onMaybeLater and onRate. unbind clears the stored view reference.
 */
package org.evriro.android.ui.dialog.rate;

import android.view.View;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class RateDialog$$ViewBinder<T extends RateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain every id used here.
    view = (View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = (View) finder.findRequiredView(source, R.id.btnNotInterest, "method 'onNotInterest'");
    // DebouncingOnClickListener drops rapid repeat taps, so one tap triggers at most one rating
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onNotInterest();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnMaybeLater, "method 'onMaybeLater'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onMaybeLater();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnRateNow, "method 'onRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onRate();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the listeners stay on the views and go away with them.
    target.ratingBar = null;
  }
}
