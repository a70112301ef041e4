/*
 * Binds the views of one conversation row to the fields of a
 * ConversationListAdapter.ConversationViewHolder, and clears them again. bind looks up each id in
 * the source through the ButterKnife finder and casts the view to the field's type. unbind sets
 * the same five fields to null, so the holder must be bound again before its views are used.
 */
package org.evriro.android.adapter.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ConversationListAdapter$ConversationViewHolder$$ViewBinder<T extends ConversationListAdapter.ConversationViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // imgContent and lyContent are looked up as optional, so a layout lacking either one leaves
    // that field null. The adapter relies on exactly that null to tell its two row layouts apart.
    view = finder.findOptionalView(source, R.id.imgContent, null);
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findOptionalView(source, R.id.lyContent, null);
    target.mContent = finder.castView(view, R.id.lyContent, "field 'mContent'");
    // The three text views are required, and the field name is passed along, so a layout without
    // one of them fails at bind time with that field named.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txtDate, "field 'mTxtDate'");
  }

  @Override
  public void unbind(T target) {
    target.mImgContent = null;
    target.mContent = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtDate = null;
  }
}
