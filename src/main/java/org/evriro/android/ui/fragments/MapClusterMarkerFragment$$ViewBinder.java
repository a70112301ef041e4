/*
 * Connects MapClusterMarkerFragment's view fields and click handlers to the views of an inflated
 * layout. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's type and stores it on the target, then attaches debouncing listeners that call the
 * target's handler methods. unbind clears the same fields. bind must run before the fragment
 * touches any of these fields, and after unbind every field that bind assigned is null again.
 */
package org.evriro.android.ui.fragments;

import android.view.View;

/**
 * The binder assigns target fields and calls handler methods directly, so those members of
 * MapClusterMarkerFragment must stay non-private and keep these names.
 */
public class MapClusterMarkerFragment$$ViewBinder<T extends MapClusterMarkerFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source and puts the description string
        // in its message, so every listed id must exist in the inflated layout. castView then
        // casts to the target field's declared type, so a view of another class fails at bind time
        // rather than at first use.
        view = finder.findRequiredView(source, org.evriro.android.R.id.pbLoad, "field 'progressBar'");
        target.progressBar = finder.castView(view, org.evriro.android.R.id.pbLoad, "field 'progressBar'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.btnLocations, "field 'btnLocation'");
        target.btnLocation = finder.castView(view, org.evriro.android.R.id.btnLocations, "field 'btnLocation'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.sliding_layout, "field 'mUpLayoutPanel'");
        target.mUpLayoutPanel = finder.castView(view, org.evriro.android.R.id.sliding_layout, "field 'mUpLayoutPanel'");
        // viewInfoMarker, mShadow and viewInfoMarkerTop are plain View fields, so they are
        // assigned without castView.
        view = finder.findRequiredView(source, org.evriro.android.R.id.viewInfoMarker, "field 'viewInfoMarker' and method 'onViewInfoMarkerClick'");
        target.viewInfoMarker = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // double tap calls onViewInfoMarkerClick once. The bookmark, zoom and message buttons use
        // the same wrapper.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onViewInfoMarkerClick();
                    }
                });
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, org.evriro.android.R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtAddress, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, org.evriro.android.R.id.txtAddress, "field 'txtAddress'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.imgMarker, "field 'imgMarker'");
        target.imgMarker = finder.castView(view, org.evriro.android.R.id.imgMarker, "field 'imgMarker'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.imgLabel, "field 'imgLabel'");
        target.imgLabel = finder.castView(view, org.evriro.android.R.id.imgLabel, "field 'imgLabel'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.viewShadow, "field 'mShadow'");
        target.mShadow = view;
        // The imgContent id is bound to mVideoView, so the cast follows the field's QlueVideoView
        // type, not the id.
        view = finder.findRequiredView(source, org.evriro.android.R.id.imgContent, "field 'mVideoView'");
        target.mVideoView = finder.castView(view, org.evriro.android.R.id.imgContent, "field 'mVideoView'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtInfo, "field 'txtInfo'");
        target.txtInfo = finder.castView(view, org.evriro.android.R.id.txtInfo, "field 'txtInfo'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.btnBookmark, "field 'btnBookmark' and method 'onButtonBookmarkClick'");
        target.btnBookmark = finder.castView(view, org.evriro.android.R.id.btnBookmark, "field 'btnBookmark'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onButtonBookmarkClick();
                    }
                });
        // btnEdit is bound as a field only. The fragment sets its click listener itself in
        // showMarkerInfo when it shows the button.
        view = finder.findRequiredView(source, org.evriro.android.R.id.btnEdit, "field 'btnEditLocation'");
        target.btnEditLocation = finder.castView(view, org.evriro.android.R.id.btnEdit, "field 'btnEditLocation'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.viewInfoMarkerTop, "field 'viewInfoMarkerTop'");
        target.viewInfoMarkerTop = view;
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtTitleTop, "field 'txtTitleTop'");
        target.txtTitleTop = finder.castView(view, org.evriro.android.R.id.txtTitleTop, "field 'txtTitleTop'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtAddressTop, "field 'txtAddressTop'");
        target.txtAddressTop = finder.castView(view, org.evriro.android.R.id.txtAddressTop, "field 'txtAddressTop'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.txtDateTop, "field 'txtDateTop'");
        target.txtDateTop = finder.castView(view, org.evriro.android.R.id.txtDateTop, "field 'txtDateTop'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.imgMarkerTop, "field 'imgMarkerTop'");
        target.imgMarkerTop = finder.castView(view, org.evriro.android.R.id.imgMarkerTop, "field 'imgMarkerTop'");
        view = finder.findRequiredView(source, org.evriro.android.R.id.btnZoomIn, "field 'btnZoomIn' and method 'onZoomInClick'");
        target.btnZoomIn = finder.castView(view, org.evriro.android.R.id.btnZoomIn, "field 'btnZoomIn'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onZoomInClick();
                    }
                });
        view = finder.findRequiredView(source, org.evriro.android.R.id.btnZoomOut, "field 'btnZoomOut' and method 'onZoomOutClick'");
        target.btnZoomOut = finder.castView(view, org.evriro.android.R.id.btnZoomOut, "field 'btnZoomOut'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onZoomOutClick();
                    }
                });
        view = finder.findRequiredView(source, org.evriro.android.R.id.linearZoom, "field 'linearZoom'");
        target.linearZoom = finder.castView(view, org.evriro.android.R.id.linearZoom, "field 'linearZoom'");
        // fabMessageWrite has a click binding but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, org.evriro.android.R.id.fabMessageWrite, "method 'onFabMessageWrite'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onFabMessageWrite();
                    }
                });
    }

    /**
     * Only the field references are reset. The click listeners set in bind stay on the views, and
     * they still refer to the target.
     */
    @Override public void unbind(T target) {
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
