package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumMemberAct;

/**
 * Click listener bound at creation to one adapter and one member. It passes both and the clicked
 * view to ForumMemberAct.onMemberClicked.
 */
public final class ForumMemberClickListener
  implements View.OnClickListener
{
  private final ForumMemberAct.ForumMemberAdapter owner;
  private final UserProfile2 member;
  
  private ForumMemberClickListener(ForumMemberAct.ForumMemberAdapter owner, UserProfile2 member)
  {
    this.owner = owner;
    this.member = member;
  }
  
  public static View.OnClickListener create(ForumMemberAct.ForumMemberAdapter owner, UserProfile2 member)
  {
    return new ForumMemberClickListener(owner, member);
  }
  
  @Override
  public void onClick(View view)
  {
    ForumMemberAct.onMemberClicked(owner, member, view);
  }
}
