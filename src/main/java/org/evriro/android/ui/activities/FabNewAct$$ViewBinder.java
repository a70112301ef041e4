/*
 * Binds FabNewAct's views: one image view goes into a field, and the close button and six option
 * rows get click listeners that call the matching handler methods. Each listener is a debouncing
 * listener, so rapid repeat taps are dropped.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class FabNewAct$$ViewBinder<T extends FabNewAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the only view kept in a field, which is why unbind clears just imgFabPostinganUmum.
    view = finder.findRequiredView(source, R.id.imgFabPostinganUmum, "field 'imgFabPostinganUmum'");
    target.imgFabPostinganUmum = finder.castView(view, R.id.imgFabPostinganUmum, "field 'imgFabPostinganUmum'");
    // Views bound only for clicks are looked up and given a listener but are not stored on the
    // target; an absent id still fails the bind.
    view = finder.findRequiredView(source, R.id.imgClose, "method 'onImgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImgClose();
      }
    });
    // Each row repeats the same pattern: find the required view by id, then forward clicks to a
    // no-argument handler.
    view = finder.findRequiredView(source, R.id.lyLaporPermasalahan, "method 'onLaporPermasalahan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLaporPermasalahan();
      }
    });
    view = finder.findRequiredView(source, R.id.lyReviewTempat, "method 'onLyReviewTempat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLyReviewTempat();
      }
    });
    view = finder.findRequiredView(source, R.id.lyTanyaTetangga, "method 'onLyTanyaTetangga'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLyTanyaTetangga();
      }
    });
    view = finder.findRequiredView(source, R.id.lyJualBeliPinjam, "method 'onLyJualBeliPinjam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLyJualBeliPinjam();
      }
    });
    view = finder.findRequiredView(source, R.id.lyMintaTolong, "method 'onLyMintaTolong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLyMintaTolong();
      }
    });
    view = finder.findRequiredView(source, R.id.lyPostinganUmum, "method 'onLyPostinganUmum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLyPostinganUmum();
      }
    });
  }

  /**
   * The click listeners remain on the views; only the field reference is dropped here.
   */
  @Override public void unbind(T target) {
    target.imgFabPostinganUmum = null;
  }
}
