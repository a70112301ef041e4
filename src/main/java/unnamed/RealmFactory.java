package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

/**
 * Provider for the default Realm. Each get() call opens a new Realm reference, and the caller must
 * close it.
 */
public final class RealmFactory implements Factory<Realm> {
  private final AppModule module;

  public RealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Realm get() {
    return provideRealm();
  }

  public static Factory<Realm> create(AppModule module) {
    return new RealmFactory(module);
  }

  /** Proxies {@link AppModule#getRealm()}. */
  public Realm provideRealm() {
    return Preconditions.checkNotNull(
        module.getRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
