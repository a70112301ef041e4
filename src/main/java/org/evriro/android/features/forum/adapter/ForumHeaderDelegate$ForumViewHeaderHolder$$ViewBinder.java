/*
 * bind assigns the single header TextView, found by txtHeaderList, to mTxtHeader, failing with the
 * field name when the id is missing. unbind nulls it again.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumHeaderDelegate$ForumViewHeaderHolder$$ViewBinder<T extends ForumHeaderDelegate.ForumViewHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeaderList, "field 'mTxtHeader'");
    target.mTxtHeader = finder.castView(view, R.id.txtHeaderList, "field 'mTxtHeader'");
  }

  @Override public void unbind(T target) {
    target.mTxtHeader = null;
  }
}
