/*
 * A shared, stateless filter in currentViewObservable that lets a view through only when it is
 * non-null, using isViewAttached, so a detached presenter emits nothing.
 */
package unnamed;

import rx.functions.Func1;

final class ForumPostViewNullCheck implements Func1 {
    private static final ForumPostViewNullCheck INSTANCE = new ForumPostViewNullCheck();
    private ForumPostViewNullCheck() {  }
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object call(java.lang.Object view) {
        return ForumPostPresenter.isViewAttached((ResultListener)view);
    }
}
