/*
 * Binds the conversation list screen's views to MessageAct. Each required view is found by id and
 * cast into its field, and the list gets item click and long-click listeners that forward to the
 * activity. unbind nulls every field that bind set.
 */
package org.evriro.android.features.chat;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MessageAct$$ViewBinder<T extends MessageAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // One lookup serves three bindings: the field and both item listeners are attached to the same
    // ListView.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView', method 'onItemConversationClick', and method 'onItemConversationLongClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onItemConversationClick(position);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        // The target's boolean is returned as is, so when it is true the long press is consumed
        // and no normal item click follows.
        return target.onItemConversationLongClick(position);
      }
    });
    // The progress bar, refresh layout, empty-state text and both error views must all exist in
    // the layout, because findRequiredView fails when any of them is missing.
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
  }
}
