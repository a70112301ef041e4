/*
 * Runnable holding one View; running it passes that view to the static
 * ForumKelurahanDetailAct.handlePostedView.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumKelurahanDetailAct;

public final class ForumKelurahanViewRunnable
  implements Runnable
{
  private final View view;
  
  private ForumKelurahanViewRunnable(View view)
  {
    this.view = view;
  }
  
  public static Runnable create(View view)
  {
    return new ForumKelurahanViewRunnable(view);
  }
  
  @Override
  public void run()
  {
    ForumKelurahanDetailAct.handlePostedView(view);
  }
}
