package unnamed;

/**
 * Injects the members of {@link CollectItemPresenter}.
 */
public final class CollectItemPresenter_MembersInjector implements crk<CollectItemPresenter> {

  private final cvr<CollectItemRepository> presenterProvider;

  public CollectItemPresenter_MembersInjector(cvr<CollectItemRepository> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static crk<CollectItemPresenter> create(cvr<CollectItemRepository> presenterProvider) {
    return new CollectItemPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public void a(CollectItemPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider. A null instance is rejected before the
    // field is touched.
    instance.repository = presenterProvider.a();
  }
}
