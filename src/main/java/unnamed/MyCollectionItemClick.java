package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.MyCollectionAct;

public final class MyCollectionItemClick implements View.OnClickListener {
  private final MyCollectionAct.ViewHolder holder;

  /**
   * Fixed at creation; a rebound holder needs a new listener, or clicks report the old position.
   */
  private final int position;

  private MyCollectionItemClick(MyCollectionAct.ViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }

  public static View.OnClickListener create(MyCollectionAct.ViewHolder holder, int position) {
    return new MyCollectionItemClick(holder, position);
  }

  @Override
  public void onClick(View view) {
    MyCollectionAct.ViewHolder.onItemClick(holder, position, view);
  }
}
