/*
 * Finds the eleven form, preview and toolbar views by id and assigns them to the crowdfunding
 * fragment's fields. Each call uses findRequiredView, so a missing id throws and the layout has to
 * contain all of them. unbind nulls the same eleven fields.
 */
package org.evriro.android.ui.fragments.post.qrowdfunding;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class QrowdfundingFragment$$ViewBinder<T extends QrowdfundingFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field gets the view whose id is passed, even where the names differ: inpTitle takes
        // inpUsername, edTitle takes editTextTitle, and inpDescription takes txtQrowdStory.
        target.inpTitle = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.inpUsername, "field 'inpTitle'"), R.id.inpUsername, "field 'inpTitle'");
        target.inpQrowdStory = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.inpQrowdStory, "field 'inpQrowdStory'"), R.id.inpQrowdStory, "field 'inpQrowdStory'");
        target.inpFundation = (TextInputLayout) finder.castView(finder.findRequiredView(source, R.id.inpFundation, "field 'inpFundation'"), R.id.inpFundation, "field 'inpFundation'");
        target.edTitle = (EditText) finder.castView(finder.findRequiredView(source, R.id.editTextTitle, "field 'edTitle'"), R.id.editTextTitle, "field 'edTitle'");
        target.inpDescription = (MultiAutoCompleteTextView) finder.castView(finder.findRequiredView(source, R.id.txtQrowdStory, "field 'inpDescription'"), R.id.txtQrowdStory, "field 'inpDescription'");
        target.edFundation = (EditText) finder.castView(finder.findRequiredView(source, R.id.editTextFundation, "field 'edFundation'"), R.id.editTextFundation, "field 'edFundation'");
        target.imgAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'"), R.id.imgAvatar, "field 'imgAvatar'");
        target.imgContent = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent, "field 'imgContent'");
        target.txtCaption = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'"), R.id.txtCaption, "field 'txtCaption'");
        target.mVideoView = (VideoView) finder.castView(finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'");
        target.mToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to the views, so nothing should use them after
        // unbind.
        target.inpTitle = null;
        target.inpQrowdStory = null;
        target.inpFundation = null;
        target.edTitle = null;
        target.inpDescription = null;
        target.edFundation = null;
        target.imgAvatar = null;
        target.imgContent = null;
        target.txtCaption = null;
        target.mVideoView = null;
        target.mToolbar = null;
    }
}
