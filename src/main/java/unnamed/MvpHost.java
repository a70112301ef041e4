package unnamed;

/**
 * What an MVP activity hands its lifecycle delegate: how to make and keep its presenter, its view,
 * and whether the presenter outlives a configuration change.
 */
public interface MvpHost<V extends BaseView, P extends MvpPresenter<V>> {

    P getComponent();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    boolean isRetainingInstance();

    Object getExtraState();
}
