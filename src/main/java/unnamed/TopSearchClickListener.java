/*
 * Click listener that passes the clicked view, together with the TopSearchFragment captured by
 * create, to TopSearchFragment.reloadFragmentWithView; the private constructor leaves create as
 * the only way to build one.
 */
package unnamed;

import android.view.View;


import org.evriro.android.features.search.top.TopSearchFragment;

public final class TopSearchClickListener implements View.OnClickListener {
  private final TopSearchFragment fragment;

  private TopSearchClickListener(TopSearchFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(TopSearchFragment fragment) {
    return new TopSearchClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    TopSearchFragment.reloadFragmentWithView(fragment, view);
  }
}
