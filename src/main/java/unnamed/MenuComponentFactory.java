/*
 * Turns a Context into a MenuComponent through a new MenuModule, so each call gets its own
 * providers.
 */
package unnamed;

import android.content.Context;

public final class MenuComponentFactory {
  public static MenuComponent create(Context context) {
    return DaggerMenuComponent.builder()
            .setModule(new MenuModule(context))
            .build();
  }
}
