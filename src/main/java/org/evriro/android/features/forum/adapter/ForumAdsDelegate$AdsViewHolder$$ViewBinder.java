/*
 * Binds an ad row's title, description and two images from the inflated view and clears all four
 * fields on unbind.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumAdsDelegate$AdsViewHolder$$ViewBinder<T extends ForumAdsDelegate.AdsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids fails here, and the quoted
    // field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtContent = null;
    target.imgAvatar = null;
    target.imgContent = null;
  }
}
