/*
 * Connects the layout's views to the fields of a DowngradeProgressFragment for ButterKnife. bind
 * looks up each id in the inflated view, casts it where the field has a narrower type than View,
 * and stores it. unbind nulls the same sixteen fields. The field list must match the @Bind
 * annotations in the fragment, since ButterKnife.bind(this, view) relies on this binder to fill
 * them.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * The type bound accepts the fragment class and any subclass, because the binder writes the fields
 * directly and they have no access modifier.
 */
public class DowngradeProgressFragment$$ViewBinder<T extends org.evriro.android.ui.dialog.DowngradeProgressFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids fails binding with an error
   * that names the field in quotes. Fields declared as plain View are stored without a cast.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.lyContainer, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.lyBottom1, "field 'lyImage'");
    target.lyImage = view;
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'lyCamera'");
    target.lyCamera = view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnPost'");
    target.btnPost = finder.castView(view, R.id.btnSubmit, "field 'btnPost'");
    view = finder.findRequiredView(source, R.id.btnClear, "field 'btnClear'");
    target.btnClear = finder.castView(view, R.id.btnClear, "field 'btnClear'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgContent, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.imgLabel, "field 'imgSelected'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'");
    target.inpTitle = finder.castView(view, R.id.inpTitle, "field 'inpTitle'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtFeed'");
    target.txtFeed = finder.castView(view, R.id.txtCaption, "field 'txtFeed'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.togglebutton, "field 'toggleBtn'");
    target.toggleBtn = finder.castView(view, R.id.togglebutton, "field 'toggleBtn'");
    view = finder.findRequiredView(source, R.id.txtComplete, "field 'txtComplete'");
    target.txtComplete = finder.castView(view, R.id.txtComplete, "field 'txtComplete'");
    view = finder.findRequiredView(source, R.id.txtProgress, "field 'txtProgress'");
    target.txtProgress = finder.castView(view, R.id.txtProgress, "field 'txtProgress'");
  }

  /**
   * Clears every bound reference so that once unbind runs the fragment no longer holds the view
   * tree. The order of the assignments carries no meaning.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mContainer = null;
    target.lyImage = null;
    target.lyCamera = null;
    target.btnPost = null;
    target.btnClear = null;
    target.imgAvatar = null;
    target.imgSelected = null;
    target.btnMore = null;
    target.inpTitle = null;
    target.txtTitle = null;
    target.txtFeed = null;
    target.mShadow = null;
    target.toggleBtn = null;
    target.txtComplete = null;
    target.txtProgress = null;
  }
}
