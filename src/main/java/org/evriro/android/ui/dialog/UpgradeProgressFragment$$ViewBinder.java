/*
 * Copies view references out of an inflated layout into the package-visible fields of an
 * UpgradeProgressFragment, and clears them again. bind looks up each view by resource id through
 * the ButterKnife Finder, and casts it to the field's widget type where that type is narrower than
 * View. unbind sets the same sixteen fields back to null, so the fragment stops holding views once
 * its layout is gone. bind must run before any of these fields is read, and the fragment calls
 * ButterKnife.bind on its inflated root first.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.HeaderGridView;

/**
 * Generic over T, so one binder serves UpgradeProgressFragment and any subclass and writes into
 * the fields that subclass inherits.
 */
public class UpgradeProgressFragment$$ViewBinder<T extends UpgradeProgressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails on a missing id instead of returning null, and castView checks
        // the type. The quoted text names the field, so a failure points at it. Ids and field
        // names differ here: lvContent fills mGridView, and btnSubmit fills btnPost.
        target.mGridView = (HeaderGridView) finder.castView((View) finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'"), R.id.lvContent, "field 'mGridView'");
        // Fields typed as plain View skip castView, since no narrower cast is needed.
        target.mContainer = (android.view.View) finder.findRequiredView(source, R.id.lyContainer, "field 'mContainer'");
        target.lyImage = (android.view.View) finder.findRequiredView(source, R.id.lyBottom1, "field 'lyImage'");
        target.lyCamera = (android.view.View) finder.findRequiredView(source, R.id.lyBottom, "field 'lyCamera'");
        target.btnPost = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnPost'"), R.id.btnSubmit, "field 'btnPost'");
        target.btnClear = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btnClear, "field 'btnClear'"), R.id.btnClear, "field 'btnClear'");
        target.imgAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgContent, "field 'imgAvatar'"), R.id.imgContent, "field 'imgAvatar'");
        target.imgSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgLabel, "field 'imgSelected'"), R.id.imgLabel, "field 'imgSelected'");
        target.btnMore = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'"), R.id.btnMore, "field 'btnMore'");
        target.inpTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'"), R.id.inpTitle, "field 'inpTitle'");
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        target.txtFeed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCaption, "field 'txtFeed'"), R.id.txtCaption, "field 'txtFeed'");
        target.mShadow = (android.view.View) finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
        target.toggleBtn = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.togglebutton, "field 'toggleBtn'"), R.id.togglebutton, "field 'toggleBtn'");
        target.txtComplete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtComplete, "field 'txtComplete'"), R.id.txtComplete, "field 'txtComplete'");
        target.txtProgress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtProgress, "field 'txtProgress'"), R.id.txtProgress, "field 'txtProgress'");
    }

    /**
     * Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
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
