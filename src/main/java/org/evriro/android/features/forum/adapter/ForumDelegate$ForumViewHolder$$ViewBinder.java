/*
 * Connects the views of one forum row to the fields of a ForumDelegate.ForumViewHolder, and later
 * drops them. bind looks up each id in the source with findRequiredView, which fails with the
 * quoted field name in its message when the id is missing. castView then turns the found view into
 * the field's declared type. unbind nulls the same thirteen fields, so the holder stops holding
 * the row's views.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * The type bound T lets one binder serve ForumViewHolder and any subclass of it. The holder's
 * fields have no access modifier, so this class has to live in the same package to write them.
 */
public class ForumDelegate$ForumViewHolder$$ViewBinder<T extends ForumDelegate.ForumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    target.mTxtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txtUsername, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'mTxtCountView'");
    target.mTxtCountView = finder.castView(view, R.id.txtCountView, "field 'mTxtCountView'");
    view = finder.findRequiredView(source, R.id.lySeenBy, "field 'mLySeenBy'");
    target.mLySeenBy = finder.castView(view, R.id.lySeenBy, "field 'mLySeenBy'");
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    target.mBtnWriteComment = finder.castView(view, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // mIndicator is declared as a plain View, so the found view is stored directly with no cast.
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.imgStar, "field 'imgStar'");
    target.imgStar = finder.castView(view, R.id.imgStar, "field 'imgStar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    target.imgLoadingGif = finder.castView(view, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    view = finder.findRequiredView(source, R.id.lyLike, "field 'lyLike'");
    target.lyLike = finder.castView(view, R.id.lyLike, "field 'lyLike'");
    // The id is btnLike while the field is mTxtLike. The quoted text names the field, so a missing
    // id is reported as field 'mTxtLike'.
    view = finder.findRequiredView(source, R.id.btnLike, "field 'mTxtLike'");
    target.mTxtLike = finder.castView(view, R.id.btnLike, "field 'mTxtLike'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
  }

  /**
   * Sets every bound field back to null, in the same order as bind. After this, the holder's view
   * fields must not be read until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtTimeStamp = null;
    target.mTxtUsername = null;
    target.mTxtCountView = null;
    target.mLySeenBy = null;
    target.mBtnWriteComment = null;
    target.mIndicator = null;
    target.imgStar = null;
    target.imgContent = null;
    target.imgLoadingGif = null;
    target.lyLike = null;
    target.mTxtLike = null;
    target.mImgLike = null;
  }
}
