/*
 * Connects the report preview screen's layout to its activity. bind looks up the toolbar, the two
 * text views and the two image views by resource id and stores each one on the target's fields.
 * unbind sets the same fields back to null. The activity calls bind through ButterKnife.bind right
 * after setContentView, so every id must exist in that layout.
 */
package org.evriro.android.features.report;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ReportPreviewAct$$ViewBinder<T extends ReportPreviewAct> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws with a message naming the field when the id is missing, and castView
    // throws when the view is not of the declared type.
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.tvReportDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_description, "field 'tvReportDesc'"), R.id.tv_report_description, "field 'tvReportDesc'");
    target.tvReportLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_label, "field 'tvReportLabel'"), R.id.tv_report_label, "field 'tvReportLabel'");
    target.ivReportPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report_photo, "field 'ivReportPhoto'"), R.id.iv_report_photo, "field 'ivReportPhoto'");
    target.ivReportLabel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report_label, "field 'ivReportLabel'"), R.id.iv_report_label, "field 'ivReportLabel'");
  }

  @Override
  public void unbind(T target)
  {
    target.mToolbar = null;
    target.tvReportDesc = null;
    target.tvReportLabel = null;
    target.ivReportPhoto = null;
    target.ivReportLabel = null;
  }
}
