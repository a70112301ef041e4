/*
 * Fills the title and content text views of a tag row onto a TaggingListAdapter.TagViewHolder when
 * the holder's constructor binds it, and clears both fields on unbind.
 */
package org.evriro.android.features.tagging;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TaggingListAdapter$TagViewHolder$$ViewBinder<T extends TaggingListAdapter.TagViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A row layout without either id makes the lookup fail with the quoted description.
    target.mTxtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'"),
        R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtContent = finder.castView((View) finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'"),
        R.id.txtContent, "field 'mTxtContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtContent = null;
  }
}
