/*
 * Fills a MarkerViewHolder from one grid cell by binding its image view and its caption text view.
 * The caption is looked up under the id indicator. unbind drops both references so the holder
 * stops pointing at the cell's views.
 */
package org.evriro.android.features.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class AddNewPlaceAct$MarkerViewHolder$$ViewBinder<T extends org.evriro.android.features.social.AddNewPlaceAct.MarkerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.indicator, "field 'mTxtCaption'");
  }

  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mTxtCaption = null;
  }
}
