/*
 * Builds a DaggerProfileComponent around a ProfileModule for the given context. The overloaded
 * inject methods pass the profile activity or fragment to that component. Each get call builds a
 * new component, so nothing is shared between calls.
 */
package unnamed;

import android.content.Context;

import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.profile.ProfileNewFragment;

/**
 * Builds the profile graph for a context and injects the profile screens with it.
 */
public final class ProfileInjector {
    private final ProfileComponent component;

    private ProfileInjector(ProfileComponent component) {
        this.component = component;
    }

    public static ProfileInjector get(Context context) {
        // The module carries the context that the profile presenter's data sources are built from.
        return new ProfileInjector(DaggerProfileComponent.builder().module(new ProfileModule(context)).build());
    }

    public void inject(ProfileActivity activity) {
        component.injectProfileActivity(activity);
    }

    public void inject(ProfileNewFragment fragment) {
        component.injectProfileNewFragment(fragment);
    }
}
