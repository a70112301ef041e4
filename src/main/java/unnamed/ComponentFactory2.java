/*
 * Builds injectors for the feed screens. createItemComponent wraps a Context and a CollectItemView
 * in a FeedItemModule, and createDetailComponent wraps a Context in a FeedDetailModule. Each one
 * hands its module to a fresh component builder.
 */
package unnamed;

import android.content.Context;

public class ComponentFactory2 {
  public static FeedItemInjector createItemComponent(Context context, CollectItemView component) {
    FeedItemModule module = new FeedItemModule(context, component);
    return FeedItemComponent.builder()
        .setModule(module)
        .build();
  }

  public static FeedDetailInjector createDetailComponent(Context context) {
    FeedDetailModule module = new FeedDetailModule(context);
    return FeedDetailComponent.builder()
        .setModule(module)
        .build();
  }
}
