/*
 * Dagger factory that returns the activity held by a DataModule. It throws NullPointerException
 * with the given message if that activity is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataFactory implements Factory<BaseActivity2> {
  private final DataModule module;

  @Override
  public BaseActivity2 get() {  
    return provideData();
  }

  public DataFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  public BaseActivity2 provideData() {  
    return Preconditions.checkNotNull(
            module.getData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseActivity2> create(DataModule module) {  
    return new DataFactory(module);
  }
}
