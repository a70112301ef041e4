package unnamed;

import android.view.View;

import org.evriro.android.features.kelurahan.search.LocationAddressCallback;

/**
 * Click handler bound to one LocationAddressCallback. It forwards the clicked view to onItemClick.
 */
public final class SearchInnerClickListener implements View.OnClickListener {
  private final LocationAddressCallback owner;

  private SearchInnerClickListener(LocationAddressCallback owner) {
    this.owner = owner;
  }

  public static android.view.View.OnClickListener create(LocationAddressCallback owner) {
    return new SearchInnerClickListener(owner);
  }

  @Override
  public void onClick(View view) {
    LocationAddressCallback.retryLocationFrom(owner, view);
  }
}
