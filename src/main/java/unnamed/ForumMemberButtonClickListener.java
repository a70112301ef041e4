package unnamed;

import android.view.View;
import android.widget.Button;

import org.evriro.android.features.forum.ForumMemberAct;

/**
 * Holds the adapter, the button, the member and the row position, all fixed at creation. A click
 * passes them all, with the clicked view, to ForumMemberAct.onButtonClicked.
 */
public final class ForumMemberButtonClickListener
  implements View.OnClickListener
{
  private final ForumMemberAct.ForumMemberAdapter owner;
  private final Button button;
  private final UserProfile2 member;
  private final int position;
  
  private ForumMemberButtonClickListener(ForumMemberAct.ForumMemberAdapter owner, Button button, UserProfile2 member, int position)
  {
    this.owner = owner;
    this.button = button;
    this.member = member;
    this.position = position;
  }
  
  public static View.OnClickListener create(ForumMemberAct.ForumMemberAdapter owner, Button button, UserProfile2 member, int position)
  {
    return new ForumMemberButtonClickListener(owner, button, member, position);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumMemberAct.onButtonClicked(owner, button, member, position, view);
  }
}
