/*
 * Fills and clears the three view fields of a MessageMemberAdapter.MemberViewHolder. All three ids
 * are required, so a member row layout missing one of them fails in bind with that field named.
 */
package org.evriro.android.adapter.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import org.evriro.android.R;

public class MessageMemberAdapter$MemberViewHolder$$ViewBinder<T extends MessageMemberAdapter.MemberViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    // btnSubmit is a plain View field, so it is assigned without a cast.
    target.btnSubmit = view;
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgContent = null;
    target.btnSubmit = null;
  }
}
