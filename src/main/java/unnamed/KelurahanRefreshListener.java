/*
 * Swipe-refresh listener that calls reloadForum on the ForumThreadPresenter given at creation
 * whenever a refresh is triggered.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public final class KelurahanRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  private final ForumThreadPresenter presenter;
  
  private KelurahanRefreshListener(ForumThreadPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  public static SwipeRefreshLayout.OnRefreshListener create(ForumThreadPresenter presenter)
  {
    return new KelurahanRefreshListener(presenter);
  }
  
  @Override
  public void onRefresh()
  {
    presenter.reloadForum();
  }
}
