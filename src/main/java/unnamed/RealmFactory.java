package unnamed;

import io.realm.Realm;

/**
 * Provider for the default Realm. Each a() call opens a new Realm reference, and the caller must
 * close it.
 */
public final class RealmFactory implements crm<Realm> {
  private final AppModule module;

  public RealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Realm a() {
    return provideRealm();
  }

  public static crm<Realm> create(AppModule module) {
    return new RealmFactory(module);
  }

  /** Proxies {@link AppModule#getRealm()}. */
  public Realm provideRealm() {
    return cro.a(
        module.getRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
