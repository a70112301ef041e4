/*
 * A shared, stateless filter predicate that lets only non-null native ad details through, by
 * calling ForumPostPresenter.hasAdDetails; refresh uses it after failed loads have been turned
 * into null.
 */
package unnamed;

import rx.functions.Func1;
import com.startapp.android.publish.nativead.NativeAdDetails;

final class ForumPostAdDetailsCheck implements Func1 {
    private static final ForumPostAdDetailsCheck INSTANCE = new ForumPostAdDetailsCheck();
    private ForumPostAdDetailsCheck() {  }
    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object call(java.lang.Object details) {
        return ForumPostPresenter.hasAdDetails((NativeAdDetails)details);
    }
}
