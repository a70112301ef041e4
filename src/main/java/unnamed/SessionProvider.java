package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProvider implements Factory<UserProfile3> {
  private final FeedDetailModule module;

  public SessionProvider(FeedDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Reads the profile from AppPrefs on each call. FeedDetailComponent uses this provider directly,
   * without DoubleCheck.provider.
   */
  @Override
  public UserProfile3 get() {  
    return Preconditions.checkNotNull(module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfile3> create(FeedDetailModule module) {  
    return new SessionProvider(module);
  }
}
