/*
 * Fills an IconViewHolder from one list row by binding the row's title text view and the
 * FlowLayout that receives the place tiles. Each lookup fails with the quoted field name if the
 * view is absent or of the wrong type. unbind drops both references.
 */
package org.evriro.android.features.social;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wefika.flowlayout.FlowLayout;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class SocialCategoryChooserAct$IconViewHolder$$ViewBinder<T extends org.evriro.android.features.social.SocialCategoryChooserAct.IconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.<TextView>castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mLyContent'");
    target.mLyContent = finder.<FlowLayout>castView(view, R.id.lyContent, "field 'mLyContent'");
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mLyContent = null;
  }
}
