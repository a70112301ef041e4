package unnamed;

import android.os.Bundle;

public abstract class BaseMvpActivity<V extends BaseView, P extends MvpPresenter<V>> extends
    BaseActivity implements MvpHost<V, P> {
  protected LifecycleDelegate delegate;
  public ToolbarNavigationIcon lifecycleHelper; // a helper class to handling save/restore instance state
  protected P presenter;
  protected boolean retainingInstance;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getDelegate().onCreate(savedInstanceState);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    getDelegate().onDestroy();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    getDelegate().onSaveInstanceState(outState);
    if (lifecycleHelper != null) {
      lifecycleHelper.saveState(outState);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    getDelegate().onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    getDelegate().onResume();
  }

  @Override protected void onStart() {
    super.onStart();
    getDelegate().onStart();
  }

  @Override protected void onStop() {
    super.onStop();
    getDelegate().onStop();
  }

  @Override protected void onRestart() {
    super.onRestart();
    getDelegate().onRestart();
  }

  @Override public void onContentChanged() {
    super.onContentChanged();
    getDelegate().onContentChanged();
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    getDelegate().onPostCreate(savedInstanceState);
    if (lifecycleHelper != null) {
      lifecycleHelper.restoreState(savedInstanceState);
    }
  }

  protected LifecycleDelegate getDelegate() {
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

  @SuppressWarnings("unchecked") @Override public V getMvpView() {
    return (V) this;
  }

  @Override public boolean isRetainingInstance() {
    return retainingInstance && isChangingConfigurations();
  }

  @Override public Object getExtraState() {
    return null;
  }

  @Override public final Object onRetainCustomNonConfigurationInstance() {
    return getDelegate().onRetainInstance();
  }
}
