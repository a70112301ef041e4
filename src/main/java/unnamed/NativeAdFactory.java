package unnamed;

import com.startapp.android.publish.nativead.StartAppNativeAd;

public final class NativeAdFactory implements crm<StartAppNativeAd> {
  private final AdModule module;

  @Override
  public StartAppNativeAd a() {  
    return provideNativeAd();
  }

  public NativeAdFactory(AdModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call goes to AdModule.provideNativeAd, which constructs a new ad object.
   */
  public StartAppNativeAd provideNativeAd() {  
    return cro.a(
            module.provideNativeAd(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<StartAppNativeAd> create(AdModule module) {  
    return new NativeAdFactory(module);
  }
}
