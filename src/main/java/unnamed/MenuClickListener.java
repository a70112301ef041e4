/*
 * Click listener that holds a menu string array and one position. A click forwards both, with the
 * view, to MenuFragment.launchPackage.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.menu.MenuFragment;

public final class MenuClickListener implements View.OnClickListener {
  private final String[] items;
  private final int position;

  private MenuClickListener(String[] items, int position) {
    // The array is stored by reference, so changes made to it after creation are seen at click
    // time.
    this.items = items;
    this.position = position;
  }

  public static android.view.View.OnClickListener create(String[] items,
      int position) {
    return new MenuClickListener(items, position);
  }

  @Override
  public void onClick(View view) {
    MenuFragment.launchPackage(items, position, view);
  }
}
