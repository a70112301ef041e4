/*
 * Attaches the toolbar and the video view from the layout to a VideoDetailAct, failing with the
 * quoted field name if either id is missing. unbind nulls both fields.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class VideoDetailAct$$ViewBinder<T extends VideoDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.imgContent, "field 'mVideoView'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mVideoView = null;
  }
}
