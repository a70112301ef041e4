/*
 * Binds ForumPostActivity's views and click handlers. Every id must be present. btnEdit and
 * btnSubmit become fields and also get clicks, while btnMore and btnExpand only get clicks. All
 * four clicks go through ButterKnife's DebouncingOnClickListener. unbind clears the eight fields.
 */
package org.evriro.android.features.forum.newpost;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * ButterKnife binder for ForumPostActivity: binds its views and the photo, poll, add-choice and
 * submit clicks.
 */
public class ForumPostActivity$$ViewBinder<T extends ForumPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.inpTitle, "field 'inpTitle'");
    target.inpTitle = finder.castView(view, R.id.inpTitle, "field 'inpTitle'");
    view = finder.findRequiredView(source, R.id.inpContent, "field 'inpContent'");
    target.inpContent = finder.castView(view, R.id.inpContent, "field 'inpContent'");
    view = finder.findRequiredView(source, R.id.lyMiddle, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.lyMiddle, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.lyVote, "field 'mVoteContainer'");
    target.mVoteContainer = finder.castView(view, R.id.lyVote, "field 'mVoteContainer'");
    view = finder.findRequiredView(source, R.id.btnEdit, "field 'mBtnAddMoreVote' and method 'addVoteField'");
    // Kept as a plain View with no cast, as loadingView is below.
    target.mBtnAddMoreVote = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // rapid double tap here reaches addVoteField once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addVoteField();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onPostClick'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // The same debounce keeps a second quick tap of submit, in the same pass, from calling
    // onPostClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'loadingView'");
    target.loadingView = view;
    // btnMore and btnExpand are held by no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnMore, "method 'onPhotoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnExpand, "method 'onToggleVote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToggleVote();
      }
    });
  }

  /**
   * Only fields are cleared; the four click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.inpTitle = null;
    target.inpContent = null;
    target.mImageContainer = null;
    target.mVoteContainer = null;
    target.mBtnAddMoreVote = null;
    target.btnSubmit = null;
    target.loadingView = null;
  }
}
