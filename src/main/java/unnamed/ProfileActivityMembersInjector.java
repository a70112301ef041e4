/*
 * Sets a ProfileActivity's presenter field from a provider on each injectMembers call. With the
 * DoubleCheck provider from DaggerProfileComponent, the activity gets the same presenter that
 * component gives ProfileNewFragment.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.features.profile.ProfileActivity;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
