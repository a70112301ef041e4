package unnamed;

public final class DataFactory implements crm<BaseActivity2> {
  private final DataModule module;

  @Override
  public BaseActivity2 a() {  
    return provideData();
  }

  public DataFactory(DataModule module) {  
    // The assert checks only when assertions are enabled; otherwise a null module fails later, in
    // provideData.
    assert module != null;
    this.module = module;
  }

  public BaseActivity2 provideData() {  
    return cro.a(
            module.getData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static crm<BaseActivity2> create(DataModule module) {  
    return new DataFactory(module);
  }
}
