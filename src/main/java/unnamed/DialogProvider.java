/*
 * Dagger factory that returns the LoadingSupportDialog from FeedItemModule.provideDialog.
 * FeedItemComponent wraps this factory in DoubleCheck, so one component reuses a single dialog.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class DialogProvider implements Factory<LoadingSupportDialog> {
  private final FeedItemModule module;

  public DialogProvider(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LoadingSupportDialog get() {  
    // If the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadingSupportDialog> create(FeedItemModule module) {  
    return new DialogProvider(module);
  }
}
