/*
 * Binds a list row's title text and flow container into an IconViewHolder by id, and clears both
 * references on unbind.
 */
package org.evriro.android.features.social;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import org.evriro.android.R;

public class SocialCategoryChooserDialog$IconViewHolder$$ViewBinder<T extends SocialCategoryChooserDialog.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a row layout lacking either id fails here with the field name
    // in the message.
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
