/*
 * Wires the two ShareAdapter row views for ButterKnife: bind looks up the required imgShare and
 * lyShare views by id in the source and casts them into the holder's fields, and unbind clears
 * both fields to null.
 */
package org.evriro.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ShareAdapter$ShareViewHolder$$ViewBinder<T extends ShareAdapter.ShareViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.lyShare, "field 'lyShare'");
    target.lyShare = finder.castView(view, R.id.lyShare, "field 'lyShare'");
  }

  @Override public void unbind(T target) {
    target.imgShare = null;
    target.lyShare = null;
  }
}
