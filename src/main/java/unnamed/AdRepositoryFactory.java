/*
 * Dagger factory that builds a NativeAdRepository by taking an ad from the provider and passing it
 * to AdModule. Each get creates a new repository, so AppComponentImpl wraps this factory in
 * DoubleCheck to keep a single instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.startapp.android.publish.nativead.StartAppNativeAd;

public final class AdRepositoryFactory implements Factory<NativeAdRepository> {
  private final AdModule module;

  private final Provider<StartAppNativeAd> adProvider;

  @Override
  public NativeAdRepository get() {  
    return provideRepository();
  }

  public AdRepositoryFactory(AdModule module, Provider<StartAppNativeAd> adProvider) {  
    assert module != null;
    this.module = module;
    assert adProvider != null;
    this.adProvider = adProvider;
  }

  public NativeAdRepository provideRepository() {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
            module.provideRepository(adProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeAdRepository> create(
      AdModule module, Provider<StartAppNativeAd> adProvider) {  
    return new AdRepositoryFactory(module, adProvider);
  }
}
