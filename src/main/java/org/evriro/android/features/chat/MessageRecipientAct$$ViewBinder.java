/*
 * Wires MessageRecipientAct's views from its layout. bind looks up each id on the source, fails if
 * it is missing, and casts it into the matching field. It also sends row taps on the user list to
 * onUserClick with the tapped row and its position. unbind clears the same six fields.
 */
package org.evriro.android.features.chat;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * ButterKnife binder for MessageRecipientAct: toolbar, search box, chosen names, the user list
 * (row taps), its progress and the Next button.
 */
public class MessageRecipientAct$$ViewBinder<T extends MessageRecipientAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'inpSearch'");
    target.inpSearch = finder.castView(view, R.id.inpSearch, "field 'inpSearch'");
    view = finder.findRequiredView(source, R.id.txtRecipients, "field 'txtRecipients'");
    target.txtRecipients = finder.castView(view, R.id.txtRecipients, "field 'txtRecipients'");
    // The description names both the field and the method, so an error for a missing list view
    // mentions both.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onUserClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The row id from the list is dropped. onUserClick reads the user by position and hands
        // the row view on to adapter.setSelected.
        target.onUserClick(itemView, position);
      }
    });
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'pbLoadMore'");
    target.pbLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'pbLoadMore'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  /**
   * Only the fields are cleared; the item click listener set in bind stays on the list view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.inpSearch = null;
    target.txtRecipients = null;
    target.mListView = null;
    target.pbLoadMore = null;
    target.btnSubmit = null;
  }
}
