/*
 * Factory that calls LoginPageModule.provideLoadingDialog on every get, with no caching, and
 * passes the result through Preconditions.checkNotNull with a message forbidding null.
 */
package unnamed;

import dagger.internal.Factory;
import org.evriro.android.ui.dialog.common.LoadingDialog;

public final class LoadingDialogProvider implements Factory<LoadingDialog> {
  private final LoginPageModule module;

  public LoadingDialogProvider(LoginPageModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadingDialog get() {
    return Preconditions.checkNotNull(module.provideLoadingDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingDialog> create(LoginPageModule module) {
    return new LoadingDialogProvider(module);
  }
}
