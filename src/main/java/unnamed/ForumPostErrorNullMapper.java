/*
 * A shared, stateless function for onErrorReturn in refresh: a failed ad load yields null instead
 * of an error, and the non-null filter that follows then drops it.
 */
package unnamed;

import rx.functions.Func1;

final class ForumPostErrorNullMapper implements Func1 {
    private static final ForumPostErrorNullMapper INSTANCE = new ForumPostErrorNullMapper();
    private ForumPostErrorNullMapper() {  }
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object call(java.lang.Object error) {
        return ForumPostPresenter.emptyAdDetails((Throwable)error);
    }
}
