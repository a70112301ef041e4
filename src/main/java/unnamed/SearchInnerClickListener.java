package unnamed;

import android.view.View;

import org.evriro.android.features.kelurahan.search.SearchItemListener;

/**
 * Click handler bound to one SearchItemListener. It forwards the clicked view to onItemClick.
 */
public final class SearchInnerClickListener implements View.OnClickListener {
  private final SearchItemListener owner;

  private SearchInnerClickListener(SearchItemListener owner) {
    this.owner = owner;
  }

  public static android.view.View.OnClickListener create(SearchItemListener owner) {
    return new SearchInnerClickListener(owner);
  }

  @Override
  public void onClick(View p1) {
    SearchItemListener.onItemClick(owner, p1);
  }
}
