/*
 * Creates the feed item objects: a presenter from the view's session provider and the context, a
 * fresh default LoadingSupportDialog on each call, and a FeedAdapter over the context and the
 * view's fragment.
 */
package unnamed;

import android.content.Context;

import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public class FeedItemModule {
  private final Context context;

  private final CollectItemView component;

  public FeedItemModule(Context context, CollectItemView component) {
    this.context = context;
    this.component = component;
  }

  CollectItemPresenter providePresenter() {
    return new CollectItemPresenter(component.getSessionProvider(), context);
  }

  LoadingSupportDialog provideDialog() {
    return LoadingSupportDialog.newDefaultInstance();
  }

  FeedAdapter provideRepository() {
    return new FeedAdapter(context, component.getFragment());
  }
}
