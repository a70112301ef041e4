/*
 * Wires the holder's textName field for ButterKnife: bind finds the required view with id textName
 * in the source and casts it into the field, and unbind sets the field back to null.
 */
package org.evriro.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SearchSignupChooseAdapter$MyViewHolder$$ViewBinder<T extends SearchSignupChooseAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
  }

  @Override public void unbind(T target) {
    target.textName = null;
  }
}
