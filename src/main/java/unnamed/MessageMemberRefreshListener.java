/*
 * Routes each swipe-to-refresh gesture to MessageMemberAct.handleStopRefreshing for the activity
 * captured by create. The listener keeps no other state.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.chat.MessageMemberAct;

public final class MessageMemberRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MessageMemberAct activity;

  private MessageMemberRefreshListener(MessageMemberAct activity) {
    this.activity = activity;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MessageMemberAct activity) {
    return new MessageMemberRefreshListener(activity);
  }

  @Override
  public void onRefresh() {
      MessageMemberAct.handleStopRefreshing(activity);
  }
}
