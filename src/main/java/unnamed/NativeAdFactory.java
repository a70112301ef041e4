/*
 * Dagger factory that asks AdModule for a new StartApp native ad on every get and rejects a null
 * result with NullPointerException. AppComponentImpl wraps it in DoubleCheck so that the app
 * shares a single ad.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.startapp.android.publish.nativead.StartAppNativeAd;

public final class NativeAdFactory implements Factory<StartAppNativeAd> {
  private final AdModule module;

  @Override
  public StartAppNativeAd get() {  
    return provideNativeAd();
  }

  public NativeAdFactory(AdModule module) {  
    assert module != null;
    this.module = module;
  }

  public StartAppNativeAd provideNativeAd() {  
    return Preconditions.checkNotNull(
            module.provideNativeAd(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartAppNativeAd> create(AdModule module) {  
    return new NativeAdFactory(module);
  }
}
