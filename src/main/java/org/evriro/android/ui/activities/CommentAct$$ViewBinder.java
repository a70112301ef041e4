/*
 * Wires the comment screen's views into a CommentAct. bind looks up each view by id in the given
 * source through the Finder, casts it into the matching field of the target, and attaches
 * listeners that forward clicks and long clicks to the target's handler methods. unbind nulls the
 * same eight fields but leaves the listeners on the views. bind must therefore run before any of
 * those fields is read.
 */
package org.evriro.android.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.klpu.emoji.EmojiView;

import org.evriro.android.R;

public class CommentAct$$ViewBinder<T extends CommentAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mStaff' and method 'OnStaffClick'");
    target.mStaff = finder.castView(view, R.id.imgContent, "field 'mStaff'");
    // Debounced click listeners keep a quick double tap from invoking the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnStaffClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onLongItemCommentClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the adapter position reaches the target, and the handler's return value becomes the
        // long-click result.
        return target.onLongItemCommentClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSendComment' and method 'onSendCommentClick'");
    target.btnSendComment = finder.castView(view, R.id.btnSubmit, "field 'btnSendComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.inpComment, "field 'inpComment'");
    target.inpComment = finder.castView(view, R.id.inpComment, "field 'inpComment'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mEmojiView'");
    target.mEmojiView = finder.castView(view, R.id.lyContent, "field 'mEmojiView'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onSortClick'");
    target.btnSort = finder.castView(view, R.id.btnSort, "field 'btnSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other click handlers, the sort handler receives the clicked view.
        target.onSortClick(v);
      }
    });
    // The emoji button is stored in no field and is looked up only to attach its click handler, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnInsertEmot, "method 'toggleEmojiView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleEmojiView();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mStaff = null;
    target.mListView = null;
    target.btnSendComment = null;
    target.inpComment = null;
    target.mEmojiView = null;
    target.mSwipeRefreshLayout = null;
    target.btnSort = null;
  }
}
