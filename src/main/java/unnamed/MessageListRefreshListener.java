/*
 * Turns a swipe-to-refresh gesture into a call to the static MessageListFragment.triggerRefresh
 * for the fragment captured at creation. create is the only way to get an instance.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.chat.MessageListFragment;

public final class MessageListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MessageListFragment fragment;

  private MessageListRefreshListener(MessageListFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MessageListFragment fragment) {
    return new MessageListRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
      MessageListFragment.triggerRefresh(fragment);
  }
}
