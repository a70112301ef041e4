/*
 * Fills the four view fields of FeedAdsDelegate's ad row holder. bind finds lyContent, imgContent,
 * txtContent and txtTitle by id, failing if any is missing, and casts each to the field's declared
 * type; unbind sets all four to null. FeedAdsViewHolder's constructor reads mImgContent, so
 * binding must happen before that line runs.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

public class FeedAdsDelegate$FeedAdsViewHolder$$ViewBinder<T extends FeedAdsDelegate.FeedAdsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mLyContent'");
    target.mLyContent = finder.castView(view, R.id.lyContent, "field 'mLyContent'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
  }

  @Override public void unbind(T target) {
    target.mLyContent = null;
    target.mImgContent = null;
    target.mTxtContent = null;
    target.mTxtTitle = null;
  }
}
