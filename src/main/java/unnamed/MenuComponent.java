/*
 * Contract for filling a MenuFragment's injected fields; DaggerMenuComponent implements it.
 */
package unnamed;

import org.evriro.android.features.menu.MenuFragment;

public interface MenuComponent {
  void inject(MenuFragment fragment);
}
