/*
 * Connects the report preview fragment's layout to the fragment. bind finds the two text views,
 * the two image views, the video view and the scroll view by id and stores them on the target. It
 * also gives the send button a click listener that calls the target's post. unbind nulls the six
 * view fields.
 */
package org.evriro.android.features.report.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ReportPreviewFragment$$ViewBinder<T extends ReportPreviewFragment> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup throws, naming the field, if the id is absent from the fragment's inflated view.
    target.tvReportDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_description, "field 'tvReportDesc'"), R.id.tv_report_description, "field 'tvReportDesc'");
    target.tvReportLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_label, "field 'tvReportLabel'"), R.id.tv_report_label, "field 'tvReportLabel'");
    target.ivReportPhoto = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report_photo, "field 'ivReportPhoto'"), R.id.iv_report_photo, "field 'ivReportPhoto'");
    target.ivReportLabel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_report_label, "field 'ivReportLabel'"), R.id.iv_report_label, "field 'ivReportLabel'");
    target.mVideoView = (VideoView) finder.castView((View) finder.findRequiredView(source, R.id.vid_report, "field 'mVideoView'"), R.id.vid_report, "field 'mVideoView'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_report, "field 'scrollView'"), R.id.scroll_report, "field 'scrollView'");
    ((View) finder.findRequiredView(source, R.id.btn_send, "method 'post'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a quick double tap calls post only once.
      @Override
      public void doClick(View p0)
      {
        target.post();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    target.tvReportDesc = null;
    target.tvReportLabel = null;
    target.ivReportPhoto = null;
    target.ivReportLabel = null;
    target.mVideoView = null;
    target.scrollView = null;
  }
}
