/*
 * Connects the edit fragment's nine view fields to views in its inflated layout and releases them
 * again. bind looks each id up as required and casts it to the field's type, and fields typed as
 * plain View take the found view directly. unbind nulls the same nine fields so the fragment keeps
 * no views after its layout is gone.
 */
package org.evriro.android.features.forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.HeaderGridView;

public class ForumEditFragment$$ViewBinder<T extends ForumEditFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id and the field name can differ, as lvContent does here for mGridView.
        // findRequiredView fails when the id is absent, and the quoted name goes into that error.
        view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
        // mContainer and mShadow are plain View fields, so no cast is needed for them.
        view = finder.findRequiredView(source, R.id.lyContainer, "field 'mContainer'");
        target.mContainer = view;
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnPost'");
        target.btnPost = finder.castView(view, R.id.btnSubmit, "field 'btnPost'");
        view = finder.findRequiredView(source, R.id.inpContent, "field 'inpContent'");
        target.inpContent = finder.castView(view, R.id.inpContent, "field 'inpContent'");
        view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
        target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
        view = finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'");
        target.inpTitle = finder.castView(view, R.id.inpTitle, "field 'inpTitle'");
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
        target.mShadow = view;
        // imgAvatar is bound to btnSelectIcon, so the view with that id must be an ImageButton for
        // the cast to succeed.
        view = finder.findRequiredView(source, R.id.imgAvatar, "field 'btnSelectIcon'");
        target.btnSelectIcon = finder.castView(view, R.id.imgAvatar, "field 'btnSelectIcon'");
    }

    @Override public void unbind(T target) {
        target.mGridView = null;
        target.mContainer = null;
        target.btnPost = null;
        target.inpContent = null;
        target.imgContent = null;
        target.inpTitle = null;
        target.txtTitle = null;
        target.mShadow = null;
        target.btnSelectIcon = null;
    }
}
