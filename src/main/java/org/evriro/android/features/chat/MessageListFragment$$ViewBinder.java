/*
 * Connects a MessageListFragment to its inflated layout. bind finds each view by id, casts it into
 * the matching field of the target, and attaches the row and button listeners that call back into
 * the fragment. unbind sets the seven view fields back to null. bind must run before any of those
 * fields are read, and the listeners it attaches stay on the views after unbind.
 */
package org.evriro.android.features.chat;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

public class MessageListFragment$$ViewBinder<T extends MessageListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the fields and methods that need that view,
   * so a missing id can be reported. Every id below is therefore expected in the layout passed as
   * source.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView', method 'onItemConversationClick', and method 'onItemConcersationClick'");
    // view still holds the lvContent list here, so the two listeners below go on the same ListView
    // that was just stored in mListView.
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Only the row position is forwarded, and parent, item view and id are dropped. With no
          // header rows, a tap on the footer arrives as a position equal to the adapter's item
          // count.
          target.onItemConversationClick(position);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The fragment's boolean is returned unchanged. true marks the long press as consumed,
          // and false (the footer row) leaves it unconsumed.
          return target.onItemConcersationClick(position);
        }
      });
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
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    // btnSubmit and fabMessageWrite get only click listeners and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onCreateMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a double
        // tap opens the recipient screen once.
        @Override public void doClick(
          View clicked
        ) {
          target.onCreateMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.fabMessageWrite, "method 'onMessageWrite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onMessageWrite();
        }
      });
  }

  /**
   * Only the seven bound fields are cleared, so the fragment stops holding view references.
   * Listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
    target.mProgressLoadMore = null;
  }
}
