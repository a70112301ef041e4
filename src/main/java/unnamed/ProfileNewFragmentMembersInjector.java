/*
 * Sets a ProfileNewFragment's presenter field on each injectMembers call, reading the provider
 * every time. Built by DaggerProfileComponent with a DoubleCheck provider, it gives the fragment
 * the presenter that component also gives ProfileActivity.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.features.profile.ProfileNewFragment;

public final class ProfileNewFragmentMembersInjector implements MembersInjector<ProfileNewFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileNewFragmentMembersInjector(Provider<ProfilePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileNewFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileNewFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileNewFragment instance) {
    // A null fragment throws NullPointerException before the provider runs, so it triggers no
    // presenter creation.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
