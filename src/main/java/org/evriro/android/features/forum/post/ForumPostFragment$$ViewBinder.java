/*
 * Binds the post-fragment layout to a ForumPostFragment. bind looks up each view id in source,
 * stores it in the matching target field (casting where the field is narrower than View), and
 * attaches click listeners that call the target's handler methods. unbind clears those field
 * references again, so bind must run before the target touches any bound field.
 */
package org.evriro.android.features.forum.post;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * T lets the same binder fill any subclass of ForumPostFragment, since it only writes fields and
 * calls methods declared there.
 */
public class ForumPostFragment$$ViewBinder<T extends ForumPostFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given description when the id is missing
    // from source. The description lists both the field and the method it serves, which makes the
    // failure easy to trace.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView' and method 'onItemClick'");
    // castView converts the found view to the declared type of mGridView and reports the field
    // name if the view is of another type.
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // The grid reports item clicks as adapter positions, and header rows count toward those
        // positions.
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the position is forwarded; the parent, clicked view and row id are dropped.
          target.onItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.lyContainer, "field 'mContainer'");
    // Fields declared as plain View are assigned directly with no cast.
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.lyMiddle, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.lyMiddle, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgContent, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.inpContent, "field 'inpContent'");
    target.inpContent = finder.castView(view, R.id.inpContent, "field 'inpContent'");
    view = finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'");
    target.inpTitle = finder.castView(view, R.id.inpTitle, "field 'inpTitle'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    // The btnExpand id feeds mBtnVote and onToggleVote; the field and id names differ, so change
    // both sides together.
    view = finder.findRequiredView(source, R.id.btnExpand, "field 'mBtnVote' and method 'onToggleVote'");
    target.mBtnVote = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap runs the handler
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onToggleVote();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onPostClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onPostClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnMore, "field 'mBtnCamera' and method 'onMoreClick'");
    target.mBtnCamera = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onMoreClick();
        }
      });
    view = finder.findRequiredView(source, R.id.shadow, "field 'mShadow'");
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.lyVote, "field 'mVoteContainer'");
    target.mVoteContainer = finder.castView(view, R.id.lyVote, "field 'mVoteContainer'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'mBtnAddMoreVote' and method 'onAddMoreVoteClick'");
    target.mBtnAddMoreVote = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onAddMoreVoteClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'loadingView'");
    target.loadingView = view;
    // linearInput has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.linearInput, "method 'onLinearInput'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onLinearInput();
        }
      });
  }

  /**
   * Only field references are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mContainer = null;
    target.mImageContainer = null;
    target.imgAvatar = null;
    target.inpContent = null;
    target.inpTitle = null;
    target.txtTitle = null;
    target.txtCaption = null;
    target.mBtnVote = null;
    target.btnSubmit = null;
    target.mBtnCamera = null;
    target.mShadow = null;
    target.mVoteContainer = null;
    target.mBtnAddMoreVote = null;
    target.loadingView = null;
  }
}
