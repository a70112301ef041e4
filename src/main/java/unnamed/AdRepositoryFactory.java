package unnamed;

import com.startapp.android.publish.nativead.StartAppNativeAd;

public final class AdRepositoryFactory implements crm<NativeAdRepository> {
  private final AdModule module;

  private final cvr<StartAppNativeAd> adProvider;

  @Override
  public NativeAdRepository a() {  
    return provideRepository();
  }

  public AdRepositoryFactory(AdModule module, cvr<StartAppNativeAd> adProvider) {  
    // Both asserts check only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert adProvider != null;
    this.adProvider = adProvider;
  }

  /**
   * Each call asks adProvider for an ad and builds a new repository around it.
   */
  public NativeAdRepository provideRepository() {  
    return cro.a(
            module.provideRepository(adProvider.a()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<NativeAdRepository> create(
      AdModule module, cvr<StartAppNativeAd> adProvider) {  
    return new AdRepositoryFactory(module, adProvider);
  }
}
