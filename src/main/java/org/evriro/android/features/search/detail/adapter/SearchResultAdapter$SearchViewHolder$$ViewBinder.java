/*
 * Connects a search-result row's views to SearchResultAdapter.SearchViewHolder. bind looks up the
 * title, image and caption views by id in the source, casts each one to its field's type and
 * stores it on the target. unbind clears the same three fields so the holder no longer refers to
 * the row's views.
 */
package org.evriro.android.features.search.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SearchResultAdapter$SearchViewHolder$$ViewBinder<T extends SearchResultAdapter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the row layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgContent = null;
    target.txtCaption = null;
  }
}
