package unnamed;

public abstract class LifecyclePresenter<V extends BaseView> extends BasePresenter<V> {

    private final fir<LifecycleEvent> lifecycleSubject = fir.p();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        lifecycleSubject.a_(LifecycleEvent.ATTACH);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        lifecycleSubject.a_(LifecycleEvent.DETACH);
    }
}
