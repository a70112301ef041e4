/*
 * Click listener that forwards the clicked view, with the captured fragment, to
 * SearchKelurahanFragment.searchFromView.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.kelurahan.search.SearchKelurahanFragment;

public final class SearchClickListener implements View.OnClickListener {
  private final SearchKelurahanFragment fragment;

  private SearchClickListener(SearchKelurahanFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(
      SearchKelurahanFragment fragment) {
    return new SearchClickListener(fragment);
  }

  @Override
  public void onClick(View p1) {
    // The view passed is whichever view was clicked, so one listener can serve several views.
    SearchKelurahanFragment.searchFromView(fragment, p1);
  }
}
