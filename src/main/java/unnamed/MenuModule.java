/*
 * Supplies the menu screen's objects from one Context, and every method builds a new instance.
 * providePresenter takes its store and prefs from the caller instead of creating them.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

import org.evriro.android.R;
import org.evriro.android.adapter.MenuAdapter;

public class MenuModule {
    private final Context context;

    public MenuModule(Context context) {
        this.context = context;
    }

    ContextApi provideStore() {
        return new ContextApi(context);
    }

    UserApi providePrefs() {
        return new UserApi(context);
    }

    MenuPresenter providePresenter(ContextApi store, UserApi prefs) {
        return new MenuPresenter(store, prefs);
    }

    MenuAdapter provideAdapter() {
        // The labels come from the main_menu string array resource. Arrays.asList wraps that array
        // in a fixed-size list, so adding or removing entries throws.
        String[] labels = context.getResources().getStringArray(R.array.main_menu);
        return new MenuAdapter(context, Arrays.asList(labels));
    }
}
