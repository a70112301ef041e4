/*
 * Connects the map fragment's fields and click handlers to the views of an inflated layout. bind
 * looks up each view by id through the Finder, casts it to the field's type where needed, and
 * stores it on the target. Clickable views also get a DebouncingOnClickListener that calls the
 * matching target method. unbind only clears the field references and leaves the listeners on the
 * views. Every lookup is a required one, so bind must run against a layout that contains all of
 * these ids.
 */
package org.evriro.android.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnykov.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.evriro.android.R;
import org.evriro.android.features.video.view.QlueVideoView;

public class MapClusterMarkerTabsFragment$$ViewBinder<T extends org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each description string names the field or method, so
    // a failed lookup or cast can report what it was binding.
    View view;
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pbLoad, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.btnLocations, "field 'btnLocation'");
    target.btnLocation = finder.castView(view, R.id.btnLocations, "field 'btnLocation'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mUpLayoutPanel'");
    target.mUpLayoutPanel = finder.castView(view, R.id.sliding_layout, "field 'mUpLayoutPanel'");
    // This view is kept as a plain View, so no cast is needed. It is also wired to a click method,
    // which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.viewInfoMarker, "field 'viewInfoMarker' and method 'onViewInfoMarkerClick'");
    target.viewInfoMarker = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled.
    // A quick double tap therefore raises the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewInfoMarkerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.imgMarker, "field 'imgMarker'");
    target.imgMarker = finder.castView(view, R.id.imgMarker, "field 'imgMarker'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.imgLabel, "field 'imgLabel'");
    view = finder.findRequiredView(source, R.id.viewShadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.imgContent, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.txtInfo, "field 'txtInfo'");
    target.txtInfo = finder.castView(view, R.id.txtInfo, "field 'txtInfo'");
    // The listener goes on the found view, which is the same object as the cast field, so
    // btnBookmark and its click handler refer to one button.
    view = finder.findRequiredView(source, R.id.btnBookmark, "field 'btnBookmark' and method 'onButtonBookmarkClick'");
    target.btnBookmark = finder.castView(view, R.id.btnBookmark, "field 'btnBookmark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonBookmarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'btnEditLocation'");
    target.btnEditLocation = finder.castView(view, R.id.btnEdit, "field 'btnEditLocation'");
    view = finder.findRequiredView(source, R.id.viewInfoMarkerTop, "field 'viewInfoMarkerTop'");
    target.viewInfoMarkerTop = view;
    view = finder.findRequiredView(source, R.id.txtTitleTop, "field 'txtTitleTop'");
    target.txtTitleTop = finder.castView(view, R.id.txtTitleTop, "field 'txtTitleTop'");
    view = finder.findRequiredView(source, R.id.txtAddressTop, "field 'txtAddressTop'");
    target.txtAddressTop = finder.castView(view, R.id.txtAddressTop, "field 'txtAddressTop'");
    view = finder.findRequiredView(source, R.id.txtDateTop, "field 'txtDateTop'");
    target.txtDateTop = finder.castView(view, R.id.txtDateTop, "field 'txtDateTop'");
    view = finder.findRequiredView(source, R.id.imgMarkerTop, "field 'imgMarkerTop'");
    target.imgMarkerTop = finder.castView(view, R.id.imgMarkerTop, "field 'imgMarkerTop'");
    view = finder.findRequiredView(source, R.id.btnZoomIn, "field 'btnZoomIn' and method 'onZoomInClick'");
    target.btnZoomIn = finder.castView(view, R.id.btnZoomIn, "field 'btnZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomInClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnZoomOut, "field 'btnZoomOut' and method 'onZoomOutClick'");
    target.btnZoomOut = finder.castView(view, R.id.btnZoomOut, "field 'btnZoomOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomOutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.linearZoom, "field 'linearZoom'");
    target.linearZoom = finder.castView(view, R.id.linearZoom, "field 'linearZoom'");
    // btnMapRefresh and fabMessageWrite bind only a click method and no field. That is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnMapRefresh, "method 'onRefreshMapsMarkerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefreshMapsMarkerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fabMessageWrite, "method 'onFabMessageWrite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabMessageWrite();
      }
    });
  }

  /**
   * Sets each of the 21 bound fields back to null so the target drops its view references. Click
   * listeners installed by bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.progressBar = null;
    target.btnLocation = null;
    target.mUpLayoutPanel = null;
    target.viewInfoMarker = null;
    target.txtTitle = null;
    target.txtAddress = null;
    target.imgMarker = null;
    target.imgLabel = null;
    target.mShadow = null;
    target.mVideoView = null;
    target.txtInfo = null;
    target.btnBookmark = null;
    target.btnEditLocation = null;
    target.viewInfoMarkerTop = null;
    target.txtTitleTop = null;
    target.txtAddressTop = null;
    target.txtDateTop = null;
    target.imgMarkerTop = null;
    target.btnZoomIn = null;
    target.btnZoomOut = null;
    target.linearZoom = null;
  }
}
