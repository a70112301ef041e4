/*
 * Runnable holding one View; running it passes that view to the static ForumDetailAct.resetScale,
 * with no activity instance involved.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;

public final class ForumDetailViewRunnable
  implements Runnable
{
  private final View view;
  
  private ForumDetailViewRunnable(View view)
  {
    this.view = view;
  }
  
  public static Runnable create(View view)
  {
    return new ForumDetailViewRunnable(view);
  }
  
  @Override
  public void run()
  {
    ForumDetailAct.resetScale(view);
  }
}
