/*
 * A shared, stateless function for onErrorResumeNext in currentViewObservable: any error becomes
 * an empty Observable, so subscribers see completion and receive no view.
 */
package unnamed;

import rx.functions.Func1;

final class ForumPostErrorMapper implements Func1 {
    private static final ForumPostErrorMapper INSTANCE = new ForumPostErrorMapper();
    private ForumPostErrorMapper() {  }
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object call(java.lang.Object error) {
        return ForumPostPresenter.emptyObservable((Throwable)error);
    }
}
