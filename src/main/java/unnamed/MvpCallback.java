package unnamed;

/**
 * What a fragment hands its MVP delegate: how to make, keep and find its presenter and view.
 */
public interface MvpCallback<V extends BaseView, P extends MvpPresenter<V>> {

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    boolean shouldInstanceBeRetained();
}
