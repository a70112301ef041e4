/*
 * Binds the fragment's view fields to views in an inflated layout and clears them again. bind
 * looks up each view by resource id with findRequiredView, which fails with the quoted field
 * description when the view is absent. castView then casts the view to the field's declared type.
 * unbind nulls the same ten fields so the fragment stops holding views, so bind has to run before
 * the fragment reads any of them.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.HeaderGridView;

public class DetailProgressFragment$$ViewBinder<T extends DetailProgressFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the same id and description to both calls, so an error for either a
        // missing view or a wrong type names the same field.
        target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'"), R.id.lvContent, "field 'mGridView'");
        // mContainer and mShadow are declared as plain View, so no castView is needed for them.
        target.mContainer = (View) finder.findRequiredView(source, R.id.lyContainer, "field 'mContainer'");
        target.mImageContainer = finder.castView((View) finder.findRequiredView(source, R.id.lyMiddle, "field 'mImageContainer'"), R.id.lyMiddle, "field 'mImageContainer'");
        target.btnPost = finder.castView((View) finder.findRequiredView(source, R.id.btnSubmit, "field 'btnPost'"), R.id.btnSubmit, "field 'btnPost'");
        target.imgContent = finder.castView((View) finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent, "field 'imgContent'");
        target.btnMore = finder.castView((View) finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'"), R.id.btnMore, "field 'btnMore'");
        target.inpTitle = finder.castView((View) finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'"), R.id.inpTitle, "field 'inpTitle'");
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        // The field txtFeed is bound to the txtCaption id, so the field name and the layout id
        // differ here.
        target.txtFeed = finder.castView((View) finder.findRequiredView(source, R.id.txtCaption, "field 'txtFeed'"), R.id.txtCaption, "field 'txtFeed'");
        target.mShadow = (View) finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls exactly the fields set in bind, with no lookup, so it works on views
        // that are already detached.
        target.mGridView = null;
        target.mContainer = null;
        target.mImageContainer = null;
        target.btnPost = null;
        target.imgContent = null;
        target.btnMore = null;
        target.inpTitle = null;
        target.txtTitle = null;
        target.txtFeed = null;
        target.mShadow = null;
    }
}
