/*
 * Runnable holding a ForumDetailAct and a boolean fixed at creation. Running it passes both to
 * ForumDetailAct.invokePagerVisibility, so the flag cannot change between creation and running.
 */
package unnamed;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailBoolRunnable
  implements Runnable
{
  private final ForumDetailAct activity;
  private final boolean refresh;
  
  private ForumDetailBoolRunnable(ForumDetailAct activity, boolean refresh)
  {
    this.activity = activity;
    this.refresh = refresh;
  }
  
  public static Runnable create(ForumDetailAct activity, boolean refresh)
  {
    return new ForumDetailBoolRunnable(activity, refresh);
  }
  
  @Override
  public void run()
  {
    ForumDetailAct.invokePagerVisibility(activity, refresh);
  }
}
