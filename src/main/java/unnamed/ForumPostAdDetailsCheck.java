package unnamed;

import com.startapp.android.publish.nativead.NativeAdDetails;

/**
 * Reports whether ad details are present. Null, including the null from failed loads, gives false.
 */
final class ForumPostAdDetailsCheck implements fea {
    private static final ForumPostAdDetailsCheck INSTANCE = new ForumPostAdDetailsCheck();
    private ForumPostAdDetailsCheck() {  }
    public static fea getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.Object a(java.lang.Object details) {
        return ForumPostPresenter.hasAdDetails((NativeAdDetails)details);
    }
}
