/*
 * Binds the views of an inflated QlueVideoView to its fields and click handlers through
 * ButterKnife's Finder, and clears those fields on unbind. bind looks up each required view by id
 * and casts it where the field is narrower than View. It attaches debouncing click listeners: the
 * playback button and the overlay both call onPlaybackClick, and the fullscreen button calls
 * onFullscreenClick. unbind nulls the same seven fields but leaves the click listeners on the
 * views.
 */
package org.evriro.android.features.video.view;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class QlueVideoView$$ViewBinder<T extends QlueVideoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field and handler that need this id, so a failed lookup
        // can report which binding broke.
        view = finder.findRequiredView(source, R.id.qluevid_video, "field 'mTextureView'");
        target.mTextureView = finder.castView(view, R.id.qluevid_video, "field 'mTextureView'");
        view = finder.findRequiredView(source, R.id.qluevid_error_text, "field 'mErrorText'");
        target.mErrorText = finder.castView(view, R.id.qluevid_error_text, "field 'mErrorText'");
        view = finder.findRequiredView(source, R.id.qluevid_placeholder, "field 'mImgPlacehoder'");
        target.mImgPlacehoder = finder.castView(view, R.id.qluevid_placeholder, "field 'mImgPlacehoder'");
        view = finder.findRequiredView(source, R.id.qluevid_playback, "field 'mBtnPlayback' and method 'onPlaybackClick'");
        // No castView here because the field is declared as a plain View.
        target.mBtnPlayback = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap does not toggle
        // playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlaybackClick(v);
            }
        });
        // The overlay shares onPlaybackClick, so a tap anywhere on the video area acts like the
        // playback button.
        view = finder.findRequiredView(source, R.id.qluevide_overlay, "field 'mOverlay' and method 'onPlaybackClick'");
        target.mOverlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlaybackClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.qluevide_bar, "field 'mBar'");
        target.mBar = view;
        view = finder.findRequiredView(source, R.id.qluevid_fullscreen, "field 'mBtnFullscreen' and method 'onFullscreenClick'");
        target.mBtnFullscreen = finder.castView(view, R.id.qluevid_fullscreen, "field 'mBtnFullscreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not forwarded because onFullscreenClick takes no argument.
                target.onFullscreenClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; listeners set in bind stay on the views.
        target.mTextureView = null;
        target.mErrorText = null;
        target.mImgPlacehoder = null;
        target.mBtnPlayback = null;
        target.mOverlay = null;
        target.mBar = null;
        target.mBtnFullscreen = null;
    }
}
