/*
 * Sets MoreFragment.presenter to a ReportService taken from its provider each time injectMembers
 * runs. Whether that service is new or shared depends on the provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.features.more.MoreFragment;

public final class MoreFragmentMembersInjector
    implements MembersInjector<MoreFragment> {
  private final Provider<ReportService> presenterProvider;

  public MoreFragmentMembersInjector(Provider<ReportService> presenterProvider) {
    // This check runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(
      Provider<ReportService> presenterProvider) {
    return new MoreFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment fragment) {
    // A null fragment throws before the provider is touched, so no ReportService is created for
    // it.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.presenter = presenterProvider.get();
  }
}
