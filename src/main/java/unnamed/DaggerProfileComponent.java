/*
 * Wires ProfileActivity and ProfileNewFragment to a ProfilePresenter built from a ProfileModule,
 * which must be set on the builder before build(). initialize wraps the presenter factory in
 * DoubleCheck, so both injectors of one component hand out the same presenter instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.profile.ProfileNewFragment;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<ProfilePresenter> presenterProvider;

  private MembersInjector<ProfileActivity> activityInjector;

  private MembersInjector<ProfileNewFragment> fragmentInjector;

  private DaggerProfileComponent(ProfileComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static ProfileComponentBuilder builder() {
    return new ProfileComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileComponentBuilder builder) {
      // Must come before the injectors are created, since both capture this field's value at that
      // moment.
      this.presenterProvider = DoubleCheck.provider(ProfilePresenterProvider.create(builder.module));

      this.activityInjector = ProfileActivityMembersInjector.create(presenterProvider);
    this.fragmentInjector = ProfileNewFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void injectProfileActivity(ProfileActivity profileActivity) {
    activityInjector.injectMembers(profileActivity);
  }

  @Override
  public void injectProfileNewFragment(ProfileNewFragment profileNewFragment) {
    fragmentInjector.injectMembers(profileNewFragment);
  }

  public static final class ProfileComponentBuilder {
    private ProfileModule module;

    private ProfileComponentBuilder() {
    }

    public ProfileComponent build() {
      if (module == null) {
        // Example: without module(...), build() throws IllegalStateException with
        // "unnamed.ProfileModule must be set".
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public ProfileComponentBuilder module(ProfileModule module) {
      // dagger.internal.Preconditions.checkNotNull throws NullPointerException for a null module,
      // so null never reaches build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
