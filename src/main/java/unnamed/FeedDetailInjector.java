/*
 * Injection entry point for FeedDetailFragment, implemented by FeedDetailComponent.
 */
package unnamed;

import org.evriro.android.features.feed.FeedDetailFragment;

public interface FeedDetailInjector {
  void inject(FeedDetailFragment fragment);

}
