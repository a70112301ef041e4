/*
 * Runnable that calls SearchDetailFragment.applyFilterToFragment with the fragment and result type
 * fixed at creation, so the call can be posted and run later; only create builds one.
 */
package unnamed;


import org.evriro.android.features.search.detail.SearchDetailFragment;

public final class SearchDetailRunnable implements Runnable {
  private final SearchDetailFragment fragment;
  private final ResultType searchType;

  private SearchDetailRunnable(SearchDetailFragment fragment, ResultType searchType) {
    this.fragment = fragment;
    this.searchType = searchType;
  }

  public static Runnable create(SearchDetailFragment fragment, ResultType searchType) {
    return new SearchDetailRunnable(fragment, searchType);
  }

  @Override
  public void run() {
    SearchDetailFragment.applyFilterToFragment(fragment, searchType);
  }
}
