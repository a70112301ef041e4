/*
 * Connects the gallery screen's views to its fields once its layout is set. bind looks up each
 * view by id, casts it to the field's type and stores it. It also attaches two listeners: one
 * sends a tapped grid item's position to onItemGridClick, and the other sends submit taps to
 * onOkClick. unbind clears the stored views again.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class PostGalleryAct$$ViewBinder<T extends org.evriro.android.ui.activities.PostGalleryAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field text when the id is missing from the layout, so
    // every view bound here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView' and method 'onItemGridClick'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemGridClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBoxDontShowAgain'");
    target.mCheckBoxDontShowAgain = finder.castView(view, R.id.checkBox, "field 'mCheckBoxDontShowAgain'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.scrollView, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.lyNoPhotoLocation, "field 'mLyNoPhotoLocation'");
    target.mLyNoPhotoLocation = finder.castView(view, R.id.lyNoPhotoLocation, "field 'mLyNoPhotoLocation'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onOkClick'");
    // The debouncing listener drops taps that come right after a handled one, so a quick double
    // tap calls onOkClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onOkClick();
        }
      });
  }

  /**
   * Only the view fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mGridView = null;
    target.mCheckBoxDontShowAgain = null;
    target.mContainer = null;
    target.mLyNoPhotoLocation = null;
  }
}
