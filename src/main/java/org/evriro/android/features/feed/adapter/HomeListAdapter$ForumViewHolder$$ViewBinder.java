/*
 * Wires a forum row's ten views into HomeListAdapter.ForumViewHolder and releases them. The
 * holder's constructor reaches bind through ButterKnife.bind and then immediately uses mTxtTitle,
 * mTxtUsername, mTxtTimeStamp and mIndicator, so those lookups must succeed before it continues. A
 * missing id makes findRequiredView fail with the quoted field name, and unbind clears the same
 * ten fields.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HomeListAdapter$ForumViewHolder$$ViewBinder<T extends HomeListAdapter.ForumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    target.mTxtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txtUsername, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'mTxtCountView'");
    target.mTxtCountView = finder.castView(view, R.id.txtCountView, "field 'mTxtCountView'");
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    target.mBtnWriteComment = finder.castView(view, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    // mIndicator is typed as View, so it is stored without castView; the holder later sizes its
    // height to one title line.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = view;
    view = finder.findRequiredView(source, R.id.lySeenBy, "field 'mLySeenBy'");
    target.mLySeenBy = finder.castView(view, R.id.lySeenBy, "field 'mLySeenBy'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    // mTxtLike is the btnLike view cast to FontTextView; the adapter writes like counts into it
    // while mImgLike shows the like icon.
    view = finder.findRequiredView(source, R.id.btnLike, "field 'mTxtLike'");
    target.mTxtLike = finder.castView(view, R.id.btnLike, "field 'mTxtLike'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtTimeStamp = null;
    target.mTxtUsername = null;
    target.mTxtCountView = null;
    target.mBtnWriteComment = null;
    target.mIndicator = null;
    target.mLySeenBy = null;
    target.imgContent = null;
    target.mTxtLike = null;
    target.mImgLike = null;
  }
}
