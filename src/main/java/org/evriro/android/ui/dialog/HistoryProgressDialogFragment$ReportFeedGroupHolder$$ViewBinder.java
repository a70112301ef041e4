/*
 * Fills the four status, subtitle and timestamp views of one history row holder from its inflated
 * row view. unbind nulls them again. No click listeners are set, so target need not be final.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HistoryProgressDialogFragment$ReportFeedGroupHolder$$ViewBinder<T extends HistoryProgressDialogFragment.ReportFeedGroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'");
    target.txtStatus = finder.castView(view, R.id.txtStatus, "field 'txtStatus'");
    view = finder.findRequiredView(source, R.id.txtLastStatus, "field 'txtLastStatus'");
    target.txtLastStatus = finder.castView(view, R.id.txtLastStatus, "field 'txtLastStatus'");
    // The id txtAddress goes into the field txtSubtitle.
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtSubtitle'");
    target.txtSubtitle = finder.castView(view, R.id.txtAddress, "field 'txtSubtitle'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
  }

  /**
   * Clears each field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.txtStatus = null;
    target.txtLastStatus = null;
    target.txtSubtitle = null;
    target.txtTimeStamp = null;
  }
}
