/*
 * Publishes ATTACH and DETACH to a BehaviorSubject after the superclass attaches or detaches the
 * view; the subject replays the latest event to new subscribers.
 */
package unnamed;

import rx.subjects.BehaviorSubject;

public abstract class LifecyclePresenter<V extends BaseView> extends BasePresenter<V> {

    private final BehaviorSubject<LifecycleEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        lifecycleSubject.onNext(LifecycleEvent.ATTACH);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        lifecycleSubject.onNext(LifecycleEvent.DETACH);
    }
}
