/*
 * Connects a PostFragment's view fields to the views of its inflated layout, and clears them
 * again. bind is called with the layout root as source. For each field it looks up the required
 * view by id, casts it to the field's type and stores it on the target, then wires the clear
 * button to onClear. unbind sets the same thirteen fields back to null.
 */
package org.evriro.android.ui.fragments.post;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class PostFragment$$ViewBinder<T extends PostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails during bind if the id is missing from the layout, and the quoted text
    // names the field in that error. Field names and ids differ in places: inpTitle is read from
    // R.id.inpUsername and inpDescription from R.id.inpSearch, matching the @Bind ids declared in
    // PostFragment.
    view = finder.findRequiredView(source, R.id.inpUsername, "field 'inpTitle'");
    target.inpTitle = finder.castView(view, R.id.inpUsername, "field 'inpTitle'");
    view = finder.findRequiredView(source, R.id.editTextTitle, "field 'edTitle'");
    target.edTitle = finder.castView(view, R.id.editTextTitle, "field 'edTitle'");
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'inpDescription'");
    target.inpDescription = finder.castView(view, R.id.inpSearch, "field 'inpDescription'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnDone'");
    target.mBtnDone = finder.castView(view, R.id.btnDone, "field 'mBtnDone'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mHashtagGrid'");
    target.mHashtagGrid = finder.castView(view, R.id.lvContent, "field 'mHashtagGrid'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lyFooter, "field 'lyFooter'");
    target.lyFooter = finder.castView(view, R.id.lyFooter, "field 'lyFooter'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'txtKelurahan'");
    target.txtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'txtKelurahan'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    // The clear button is looked up only to attach its click handler and is never stored in a
    // field, so unbind has nothing to reset for it.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onClear'");
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap runs onClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClear();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the
   * button.
   */
  @Override public void unbind(T target) {
    target.inpTitle = null;
    target.edTitle = null;
    target.inpDescription = null;
    target.mBtnDone = null;
    target.imgContent = null;
    target.txtCaption = null;
    target.mVideoView = null;
    target.mHashtagGrid = null;
    target.mToolbar = null;
    target.lyFooter = null;
    target.imgAvatar = null;
    target.txtKelurahan = null;
    target.txtUsername = null;
  }
}
