/*
 * Fills an icon row holder's title text view and flow layout from the row view, and nulls both in
 * unbind; the holder's constructor binds against each newly inflated row, so both ids must exist
 * in that row layout.
 */
package org.evriro.android.features.forum;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumIconListAct$IconViewHolder$$ViewBinder<T extends ForumIconListAct.IconViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mLyContent'");
    target.mLyContent = finder.castView(view, R.id.lyContent, "field 'mLyContent'");
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mLyContent = null;
  }
}
