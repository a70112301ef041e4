/*
 * Base activity that forwards each Android lifecycle callback to one lazily created
 * LifecycleDelegateImpl, always after the superclass call, so the presenter work lives in the
 * delegate. The activity is its own MVP host: it stores the presenter, casts itself to the view
 * type and reports whether the presenter should be retained. An optional toolbar menu icon also
 * gets its state saved and synced.
 */
package unnamed;

import android.os.Bundle;

import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public abstract class BaseMvpActivity<V extends BaseView, P extends MvpPresenter<V>> extends
    BaseActivity implements MvpHost<V, P> {
  protected LifecycleDelegate delegate;
  /**
   * May stay null, since every use is guarded, so subclasses assign it only when they need a menu
   * icon that saves and syncs state.
   */
  public MaterialMenuIconToolbar lifecycleHelper; // a helper class to handling save/restore instance state
  protected P presenter;
  protected boolean retainingInstance;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getMvpDelegate().onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    getMvpDelegate().onDestroy();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getMvpDelegate().onSaveInstanceState(outState);
    if (lifecycleHelper != null) {
      lifecycleHelper.onSaveInstanceState(outState);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    getMvpDelegate().onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    getMvpDelegate().onResume();
  }

  @Override protected void onStart() {
    super.onStart();
    getMvpDelegate().onStart();
  }

  @Override protected void onStop() {
    super.onStop();
    getMvpDelegate().onStop();
  }

  @Override protected void onRestart() {
    super.onRestart();
    getMvpDelegate().onRestart();
  }

  @Override public void onContentChanged() {
    super.onContentChanged();
    getMvpDelegate().onContentChanged();
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getMvpDelegate().onPostCreate(savedInstanceState);
    if (lifecycleHelper != null) {
      lifecycleHelper.syncState(savedInstanceState);
    }
  }

  /**
   * Built on first use, so whichever callback arrives first creates it and all later callbacks
   * share the same delegate.
   */
  protected LifecycleDelegate getMvpDelegate() {
    if (delegate == null) {
      this.delegate = new LifecycleDelegateImpl<>(this);
    }
    return delegate;
  }

  @Override public P getPresenter() {
    return presenter;
  }

  @Override public void setPresenter(P presenter) {
    this.presenter = presenter;
  }

  /**
   * Unchecked cast: a subclass must itself implement V, or callers get a ClassCastException when
   * they use the result.
   */
  @SuppressWarnings("unchecked") @Override public V getMvpView() {
    return (V) this;
  }

  /**
   * True only when the subclass set retainingInstance and the activity is being recreated for a
   * configuration change, not finishing.
   */
  @Override public boolean isRetainingInstance() {
    return retainingInstance && isChangingConfigurations();
  }

  @Override public Object getExtraState() {
    return null;
  }

  @Override public final Object onRetainCustomNonConfigurationInstance() {
    return getMvpDelegate().onRetainInstance();
  }
}
