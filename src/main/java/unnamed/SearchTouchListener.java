/*
 * Touch listener that forwards each view and event, with the captured fragment, to
 * SearchKelurahanFragment.listTouchFrom.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchTouchListener implements View.OnTouchListener {
  private final SearchKelurahanFragment fragment;

  private SearchTouchListener(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnTouchListener create(
      SearchKelurahanFragment fragment) {
    return new SearchTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The callee's boolean is returned unchanged: under Android's rules, true consumes the event
    // and false lets it pass on.
    return SearchKelurahanFragment.listTouchFrom(fragment, view, event);
  }
}
