/*
 * Looks up each view by id in the source, fills the three fields the activity declares with @Bind,
 * and attaches the long-click and send handlers. Every view is fetched with findRequiredView, so a
 * missing id makes bind throw. Send uses ButterKnife's debouncing listener, which ignores further
 * clicks until the first has been handled. The long-click hands the activity's return value back
 * as whether the event was consumed. unbind clears the fields so the activity stops holding the
 * views.
 */
package org.evriro.android.features.chat;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * ButterKnife binder for MessageComposeAct: the toolbar, the message list (long click), the input and send.
 */
public class MessageComposeAct$$ViewBinder<T extends MessageComposeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onMessageLongClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        return target.onMessageLongClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.inpMessage, "field 'inpMessage'");
    target.inpMessage = finder.castView(view, R.id.inpMessage, "field 'inpMessage'");
    view = finder.findRequiredView(source, R.id.btnSend, "method 'onSendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.inpMessage = null;
  }
}
