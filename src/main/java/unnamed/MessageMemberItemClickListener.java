/*
 * Forwards each list item click, with its parent, view, position and id, to
 * MessageMemberAct.handleMemberItemClick, along with the captured activity and the enabled flag.
 * The flag is fixed when create is called, so a different value needs a new listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import org.evriro.android.features.chat.MessageMemberAct;

public final class MessageMemberItemClickListener implements AdapterView.OnItemClickListener {
  private final MessageMemberAct activity;
  private final boolean enabled;

  private MessageMemberItemClickListener(MessageMemberAct activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
  }

  public static AdapterView.OnItemClickListener create(MessageMemberAct activity, boolean enabled) {
    return new MessageMemberItemClickListener(activity, enabled);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
      MessageMemberAct
                .handleMemberItemClick(activity, enabled, parent, view, position, id);
  }
}
