/*
 * Holds the fragment, the list item and its position chosen when the dialog was built. On every
 * click it forwards them, with the dialog and the which value, to
 * MessageListFragment.confirmDelete. The constructor is private, so create is the only entry
 * point.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.chat.MessageListFragment;

public final class MessageListDialogClickListener implements DialogInterface.OnClickListener {
  private final MessageListFragment fragment;
  private final LoadState item;
  private final int position;

  private MessageListDialogClickListener(MessageListFragment fragment, LoadState item,
      int position) {
    this.fragment = fragment;
    this.item = item;
    this.position = position;
  }

  public static DialogInterface.OnClickListener create(MessageListFragment fragment, LoadState item, int position) {
    return new MessageListDialogClickListener(fragment, item, position);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
      MessageListFragment.confirmDelete(fragment, item, position, dialog, which);
  }
}
