package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.gms.analytics.Tracker;

/**
 * Provider for the analytics Tracker. Each get() call asks AppModule for a new tracker built from
 * app_tracker.
 */
public final class TrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  public TrackerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Tracker get() {
    return provideTracker();
  }

  public static Factory<Tracker> create(AppModule module) {
    return new TrackerFactory(module);
  }

  /** Proxies {@link AppModule#getTracker()}. */
  public Tracker provideTracker() {
    return Preconditions.checkNotNull(
        module.getTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
