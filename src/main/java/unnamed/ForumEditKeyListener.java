/*
 * Dialog key listener bound to one ForumEditFragment. It passes each key event to
 * ForumEditFragment.onBackKeyFor and returns that result, so true there marks the event as
 * consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.evriro.android.features.forum.ForumEditFragment;

public final class ForumEditKeyListener
  implements DialogInterface.OnKeyListener
{
  private final ForumEditFragment fragment;
  
  private ForumEditKeyListener(ForumEditFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public static DialogInterface.OnKeyListener create(ForumEditFragment fragment)
  {
    return new ForumEditKeyListener(fragment);
  }
  
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    return ForumEditFragment.onBackKeyFor(fragment, dialog, keyCode, event);
  }
}
