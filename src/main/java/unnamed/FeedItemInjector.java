/*
 * Injection entry points for the two feed item fragments, both implemented by FeedItemComponent.
 */
package unnamed;

import org.evriro.android.features.feed.FeedItemCompanyFragment;
import org.evriro.android.features.feed.FeedItemFragment;

public interface FeedItemInjector {
  void inject(FeedItemCompanyFragment fragment);

  void inject(FeedItemFragment fragment);

}
