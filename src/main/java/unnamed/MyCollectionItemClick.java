package unnamed;

import android.view.View;

import java.util.List;

import org.evriro.android.features.feed.FeedDetailAct;

/**
 * Click on a row of My Collection: opens the post pager over the whole collection at the row's
 * position.
 */
public final class MyCollectionItemClick implements View.OnClickListener {
  private final List<Post2> items;

  /**
   * Fixed at creation; a rebound row needs a new listener, or clicks report the old position.
   */
  private final int position;

  private MyCollectionItemClick(List<Post2> items, int position) {
    this.items = items;
    this.position = position;
  }

  public static View.OnClickListener create(List<Post2> items, int position) {
    return new MyCollectionItemClick(items, position);
  }

  @Override
  public void onClick(View view) {
    FeedDetailAct.start(view.getContext(), position, items);
  }
}
