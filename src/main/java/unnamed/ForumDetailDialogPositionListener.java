/*
 * Dialog listener holding a ForumDetailAct and a position fixed at creation. A click forwards
 * both, with the dialog and the which value, to ForumDetailAct.invokeCommentOption; the position
 * is the one given to create, not one taken from the click.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailDialogPositionListener
  implements DialogInterface.OnClickListener
{
  private final ForumDetailAct activity;
  private final int position;
  
  private ForumDetailDialogPositionListener(ForumDetailAct activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }
  
  public static DialogInterface.OnClickListener create(ForumDetailAct activity, int position)
  {
    return new ForumDetailDialogPositionListener(activity, position);
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    ForumDetailAct.invokeCommentOption(activity, position, dialog, which);
  }
}
