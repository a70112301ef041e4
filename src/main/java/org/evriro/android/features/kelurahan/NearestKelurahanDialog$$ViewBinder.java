/*
 * Connects the dialog's fields to views in its layout and wires up the close button. Bind fills
 * four fields and unbind clears them. Each lookup uses the finder's required-view call, so a
 * layout missing any of the four ids fails during bind, with the quoted field text in the error,
 * instead of leaving a field null.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class NearestKelurahanDialog$$ViewBinder<T extends NearestKelurahanDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnClose' and method 'setCloseClicked'");
    target.btnClose = finder.castView(view, R.id.btnDone, "field 'btnClose'");
    // The debouncing listener forwards a tap to setCloseClicked, which dismisses the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.setCloseClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.txtNoData = null;
    target.btnClose = null;
  }
}
