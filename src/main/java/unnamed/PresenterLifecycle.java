/*
 * Two-step contract for binding a presenter to its view and unbinding it.
 */
package unnamed;

public interface PresenterLifecycle<V extends BaseView, P extends MvpPresenter<V>> {

    void attach();

    void detach();
}
