/*
 * Wires SocialCategoryChooserAct to its layout. It looks up the title, progress bar, swipe-refresh
 * layout and list by id, attaches a back-image click handler that calls onClick, and reads the
 * tiny padding dimension in pixels. unbind clears only the four view fields; the click listener
 * and the padding value stay as they were.
 */
package org.evriro.android.features.social;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class SocialCategoryChooserAct$$ViewBinder<T extends org.evriro.android.features.social.SocialCategoryChooserAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick();
        }
      });
    // getDimensionPixelSize rounds the dimension to whole pixels, and a non-zero size comes out as
    // at least one pixel.
    target.mTinyPadding = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.view_padding_tiny);
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
