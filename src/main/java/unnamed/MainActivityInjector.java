/*
 * Dagger members injector for MainActivity. It keeps a Provider of Handler, and each injectMembers
 * call sets the activity's handler field to the value that provider returns. A null activity is
 * rejected with NullPointerException before the provider is used.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import android.os.Handler;

import org.evriro.android.ui.activities.MainActivity;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<Handler> handlerProvider;

  public MainActivityInjector(Provider<Handler> handlerProvider) {
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Handler> handlerProvider) {
    return new MainActivityInjector(handlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.handler = handlerProvider.get();
  }
}
