package unnamed;

/**
 * The presenter side of an MVP pair: the delegates attach the screen's view when it is ready and
 * detach it when the screen goes, saying whether the presenter instance is kept.
 */
public interface MvpPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView(boolean retainInstance);
}
