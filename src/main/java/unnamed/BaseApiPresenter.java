/*
 * Forwards error and loading-status notifications to the attached view, with null error details
 * and indicator 0.
 */
package unnamed;

public abstract class BaseApiPresenter<V extends ApiCallback> extends LifecyclePresenter<V> {
    protected void notifyError()
    {
        getView().onError(null, null);
    }
    protected void notifyStatus(boolean shouldShowLoadingIndicator)
    {
        getView().onStatusChanged(shouldShowLoadingIndicator, 0);
    }
}
