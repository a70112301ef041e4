/*
 * Binds the container, loading, refresh and content views of the community-feed container fragment
 * to its fields. It wires debounced clicks on the refresh and submit buttons.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;

import org.evriro.android.R;

public class KelurahanAndFeedContainerFragment$$ViewBinder<T extends KelurahanAndFeedContainerFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder,
      final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    // These three fields are declared as plain View, so they take the found view with no cast.
    target.mProgressBar = view;
    view = finder.findRequiredView(source, R.id.pbRefresh, "field 'mPbRefresh'");
    target.mPbRefresh = view;
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mContentView'");
    target.mContentView = view;
    view = finder.findRequiredView(source, R.id.lyRefresh, "field 'mRefresh'");
    target.mRefresh = view;
    view = finder.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefresh'");
    target.btnRefresh = finder.castView(view, R.id.btnRefresh, "field 'btnRefresh'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onRefresh();
      }
    });
    // The submit button drives only a method, so no field is set and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitKelurahanClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onSubmitKelurahanClick();
      }
    });
  }

  /**
   * Clears the six bound fields. The two click listeners stay on their views.
   */
  public void unbind(final T target) {
    target.mFrameContainer = null;
    target.mProgressBar = null;
    target.mPbRefresh = null;
    target.mContentView = null;
    target.mRefresh = null;
    target.btnRefresh = null;
  }
}
