package unnamed;

import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class DialogProvider implements crm<LoadingSupportDialog> {
  private final FeedItemModule module;

  public DialogProvider(FeedItemModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call returns LoadingSupportDialog.newDefaultInstance(). The company fragment receives it
   * through the component's dialog provider.
   */
  @Override
  public LoadingSupportDialog a() {  
    return cro.a(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<LoadingSupportDialog> create(FeedItemModule module) {  
    return new DialogProvider(module);
  }
}
