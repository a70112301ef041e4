/*
 * Runnable bound to one ForumDetailAct; running it calls ForumDetailAct.invokeShowWriteButton with
 * that activity.
 */
package unnamed;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailRefreshRunnable
  implements Runnable
{
  private final ForumDetailAct activity;
  
  private ForumDetailRefreshRunnable(ForumDetailAct activity)
  {
    this.activity = activity;
  }
  
  public static Runnable create(ForumDetailAct activity)
  {
    return new ForumDetailRefreshRunnable(activity);
  }
  
  @Override
  public void run()
  {
    ForumDetailAct.invokeShowWriteButton(activity);
  }
}
