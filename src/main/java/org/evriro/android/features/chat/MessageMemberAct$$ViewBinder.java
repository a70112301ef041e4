/*
 * Binds MessageMemberAct's toolbar, member list, pull-to-refresh layout and footer spinner by id
 * into its fields, and unbind sets the same four fields back to null. No listeners are attached
 * here; the activity sets them itself in onCreate.
 */
package org.evriro.android.features.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MessageMemberAct$$ViewBinder<T extends MessageMemberAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // onCreate already assigned mListView before bind, so this looks up and stores the same
    // ListView again.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'pbLoadMore'");
    target.pbLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'pbLoadMore'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.pbLoadMore = null;
  }
}
