/*
 * Dialog button listener bound to one ForumEditFragment; a click forwards the fragment, the dialog
 * and the which value to ForumEditFragment.onDiscardConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.forum.ForumEditFragment;

public final class ForumEditDialogClickListener
  implements DialogInterface.OnClickListener
{
  private final ForumEditFragment fragment;
  
  private ForumEditDialogClickListener(ForumEditFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnClickListener create(ForumEditFragment fragment)
  {
    return new ForumEditDialogClickListener(fragment);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ForumEditFragment.onDiscardConfirmed(fragment, dialog, which);
  }
}
